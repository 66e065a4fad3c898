// Stand-in for Bukkit's Material: Main's, and AIR and STONE.
package org.bukkit;

public enum Material {
	AIR, STONE, LAVA, REDSTONE_BLOCK, APPLE, GOLDEN_APPLE, GOLD_INGOT, PUMPKIN, PUMPKIN_SEEDS, POTION, MUSHROOM_SOUP, BOW, SNOW_BALL, FIREBALL
}
