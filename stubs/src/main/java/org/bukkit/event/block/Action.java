// Stand-in for Bukkit's Action: the one Main names and one other.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_AIR, RIGHT_CLICK_AIR
}
