// Stand-in for Bukkit's PlayerAchievementAwardedEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerAchievementAwardedEvent extends PlayerEvent implements Cancellable {
	/**
	 * No achievement argument, unlike Bukkit's.
	 */
	public PlayerAchievementAwardedEvent(Player who) {
		super(who);
	}
}
