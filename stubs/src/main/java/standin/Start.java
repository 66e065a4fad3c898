// Start of the stand-in server: loads a plugin jar, then turns typed player actions into events.
package standin;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;

public class Start {
	static final String LINES = "join NAME X Y Z | move NAME X Y Z | block X Y Z MATERIAL | gamemode NAME MODE | bed NAME | click NAME ACTION [MATERIAL]"
			+ " | shoot NAME | achievement NAME | damage NAME CAUSE | regen NAME REASON | command NAME /TEXT... | break NAME X Y Z | die NAME | respawn NAME"
			+ " | hit X Y Z [snowball] | explode X Y Z";

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		StandInServer server = new StandInServer(new File("."));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Start.class.getClassLoader()));
		server.recipeIterator().forEachRemaining(recipe -> System.out.println("recipe " + recipe));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			try {
				act(server, words, System.out);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				String why = e instanceof IndexOutOfBoundsException ? "missing words" : e.getMessage();
				System.out.println("? " + why + "; the lines are " + LINES);
			}
		}
	}

	static void act(StandInServer server, String[] words, PrintStream out) {
		boolean cancelled = words[words.length - 1].equals("cancelled");
		String[] w = cancelled ? Arrays.copyOf(words, words.length - 1) : words;
		StandInWorld world = server.getWorld();
		Entity gone = null;
		Event event;
		switch (w[0]) {
		case "join":
			event = new PlayerJoinEvent(server.join(w[1], at(world, w, 2)));
			break;
		case "move":
			StandInPlayer mover = player(server, w[1]);
			event = new PlayerMoveEvent(mover, mover.getLocation(), at(world, w, 2));
			break;
		case "block":
			at(world, w, 1).getBlock().setType(parse(Material.class, w[4]));
			return;
		case "gamemode":
			player(server, w[1]).setGameMode(parse(GameMode.class, w[2]));
			return;
		case "bed":
			event = new PlayerBedEnterEvent(player(server, w[1]));
			break;
		case "click":
			event = new PlayerInteractEvent(player(server, w[1]), parse(Action.class, w[2]), w.length > 3 ? new ItemStack(parse(Material.class, w[3])) : null);
			break;
		case "shoot":
			event = new EntityShootBowEvent(player(server, w[1]));
			break;
		case "achievement":
			event = new PlayerAchievementAwardedEvent(player(server, w[1]));
			break;
		case "damage":
			event = new EntityDamageEvent(player(server, w[1]), parse(EntityDamageEvent.DamageCause.class, w[2]));
			break;
		case "regen":
			event = new EntityRegainHealthEvent(player(server, w[1]), parse(EntityRegainHealthEvent.RegainReason.class, w[2]));
			break;
		case "command":
			event = new PlayerCommandPreprocessEvent(player(server, w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
			break;
		case "break":
			event = new BlockBreakEvent(at(world, w, 2).getBlock(), player(server, w[1]));
			break;
		case "die":
			event = new PlayerDeathEvent(player(server, w[1]));
			break;
		case "respawn":
			event = new PlayerRespawnEvent(player(server, w[1]));
			break;
		case "hit":
			Projectile thrown = world.spawn(at(world, w, 1), w.length > 4 && w[4].equals("snowball"));
			gone = thrown;
			event = new ProjectileHitEvent(thrown);
			break;
		case "explode":
			gone = world.spawn(at(world, w, 1), false);
			event = new EntityExplodeEvent(gone);
			break;
		default:
			throw new IllegalArgumentException("unknown word " + w[0]);
		}
		// Every event, even one that is not Cancellable such as PlayerJoinEvent, takes
		// setCancelled here, unlike Bukkit, where only Cancellable events have that method.
		event.setCancelled(cancelled);
		server.callEvent(event);
		world.getEntities().remove(gone);
		if (event instanceof PlayerMoveEvent && !event.isCancelled()) {
			((StandInPlayer) ((PlayerMoveEvent) event).getPlayer()).teleport(((PlayerMoveEvent) event).getTo());
		}
		out.println(event.getEventName() + (event instanceof Cancellable ? event.isCancelled() ? " cancelled" : " allowed" : ""));
		for (StandInPlayer player : server.getOnlinePlayers()) {
			for (String message : player.getMessages()) {
				out.println("  " + player.getName() + " reads: " + message);
			}
			player.getMessages().clear();
		}
		for (StandInPlayer player : server.getOnlinePlayers()) {
			out.println("  " + player);
		}
	}

	static StandInPlayer player(StandInServer server, String name) {
		StandInPlayer player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return player;
	}

	static Location at(StandInWorld world, String[] w, int first) {
		return new Location(world, Double.parseDouble(w[first]), Double.parseDouble(w[first + 1]), Double.parseDouble(w[first + 2]));
	}

	static <E extends Enum<E>> E parse(Class<E> kind, String word) {
		try {
			return Enum.valueOf(kind, word.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("no " + kind.getSimpleName() + " " + word + ", one of " + Arrays.toString(kind.getEnumConstants()));
		}
	}
}
