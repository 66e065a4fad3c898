// Stand-in for Bukkit's EntityShootBowEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityShootBowEvent extends EntityEvent implements Cancellable {
	/**
	 * No bow, projectile or force, unlike Bukkit's.
	 */
	public EntityShootBowEvent(Entity what) {
		super(what);
	}
}
