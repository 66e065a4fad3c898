// Stand-in for a Bukkit server: loads a plugin by its plugin.yml, keeps recipes, players and a world, calls events.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.*;
import java.util.AbstractMap.SimpleEntry;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final File root;
	private final StandInWorld world = new StandInWorld();
	private final List<Recipe> recipes = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

	public StandInServer(File root) {
		this.root = root;
		Bukkit.setServer(this);
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(new File(root, "plugins"), name));
		plugin.onEnable();
		return plugin;
	}

	public StandInWorld getWorld() {
		return world;
	}

	/**
	 * Fires no PlayerJoinEvent, unlike a server's join.
	 */
	public StandInPlayer join(String name, Location at) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			player = new StandInPlayer(name, at);
			players.put(name, player);
			world.getEntities().add(player);
		}
		player.teleport(at);
		return player;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Public methods only, with any parameter type; Bukkit's also scans private ones and needs
		// an Event parameter.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new SimpleEntry<>(method, listener));
			}
		}
		// Within a priority, handlers run by method name; Bukkit's keeps registration order.
		handlers.sort(Comparator.comparing((Map.Entry<Method, Listener> handler) -> handler.getKey().getAnnotation(EventHandler.class).priority())
				.thenComparing(handler -> handler.getKey().getName()));
	}

	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not pass " + event.getEventName() + " to " + handler.getKey().getName(), e);
				}
			}
		}
	}

	public void clearRecipes() {
		recipes.clear();
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	public int broadcastMessage(String message) {
		for (StandInPlayer player : players.values()) {
			player.sendMessage(message);
		}
		return players.size();
	}

	public Collection<StandInPlayer> getOnlinePlayers() {
		return players.values();
	}

	public StandInPlayer getPlayerExact(String name) {
		return players.get(name);
	}
}
