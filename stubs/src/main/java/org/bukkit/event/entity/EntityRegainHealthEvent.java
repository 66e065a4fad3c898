// Stand-in for Bukkit's EntityRegainHealthEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityRegainHealthEvent extends EntityEvent implements Cancellable {
	private final RegainReason regainReason;

	/**
	 * No amount, which Bukkit's constructor takes.
	 */
	public EntityRegainHealthEvent(Entity entity, RegainReason regainReason) {
		super(entity);
		this.regainReason = regainReason;
	}

	public RegainReason getRegainReason() {
		return regainReason;
	}

	public enum RegainReason {
		REGEN, SATIATED
	}
}
