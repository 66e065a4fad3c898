// Stand-in for a server's world: block types by position (AIR if unset) and entities in the order they came.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;

public class StandInWorld implements World {
	private final Map<List<Integer>, Material> types = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return new StandInBlock(x, y, z);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Unlike Bukkit's World, whose spawn methods take the entity class, this spawn takes a flag
	 * that picks a Snowball over a plain Projectile.
	 */
	public Projectile spawn(Location at, boolean snowball) {
		Projectile thrown = snowball ? new ThrownSnowball(at) : new Thrown(at);
		entities.add(thrown);
		return thrown;
	}

	private static class Thrown extends StandInEntity implements Projectile {
		Thrown(Location at) {
			super(at);
		}
	}

	private static class ThrownSnowball extends Thrown implements Snowball {
		ThrownSnowball(Location at) {
			super(at);
		}
	}

	private class StandInBlock implements Block {
		private final List<Integer> at;

		StandInBlock(int x, int y, int z) {
			at = Arrays.asList(x, y, z);
		}

		public Material getType() {
			return types.getOrDefault(at, Material.AIR);
		}

		public void setType(Material type) {
			types.put(at, type);
		}

		public Block getRelative(BlockFace face) {
			return getBlockAt(at.get(0) + face.getModX(), at.get(1) + face.getModY(), at.get(2) + face.getModZ());
		}
	}
}
