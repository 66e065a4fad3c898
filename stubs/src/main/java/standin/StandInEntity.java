// Stand-in for a server's entity: where it is, and the others near it.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class StandInEntity implements Entity {
	protected Location location;

	StandInEntity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity other : location.getWorld().getEntities()) {
			Location at = other.getLocation();
			// Compares centre points; Bukkit's uses the entities' bounding boxes.
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}
}
