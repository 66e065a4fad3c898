// Stand-in for Bukkit's Player, written from Main's calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.potion.PotionEffect;

public interface Player extends Entity {
	String getName();

	void sendMessage(String message);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	boolean addPotionEffect(PotionEffect effect);

	void damage(double amount);

	void setHealth(double health);
}
