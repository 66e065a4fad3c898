// Stand-in for Bukkit's PotionEffectType: the types Main names.
package org.bukkit.potion;

/**
 * Only these four types exist here, while Bukkit defines many more.
 */
public class PotionEffectType {
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
