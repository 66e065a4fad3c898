// Stand-in for Bukkit's World: its blocks and its entities.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
	Block getBlockAt(int x, int y, int z);

	List<Entity> getEntities();
}
