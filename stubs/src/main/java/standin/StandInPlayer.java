// Stand-in for a server's player.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInPlayer extends StandInEntity implements Player {
	private final String name;
	private GameMode mode = GameMode.SURVIVAL;
	private double health = 20;
	private final List<String> messages = new ArrayList<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	StandInPlayer(String name, Location at) {
		super(at);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public GameMode getGameMode() {
		return mode;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.putIfAbsent(effect.getType(), effect) == null;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	/**
	 * Lowers health directly, firing no event and ignoring armour and game mode, unlike a Bukkit
	 * player.
	 */
	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check; Bukkit's throws outside 0 to the maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	@Override
	public String toString() {
		return name + " health=" + health + " " + mode + " at " + location + " effects=" + effects.values();
	}
}
