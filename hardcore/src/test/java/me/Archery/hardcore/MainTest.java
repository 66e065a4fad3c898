/*
 * JUnit tests that boot a StandInServer on a fresh temporary root before each test, load the
 * plugin named by plugin.yml and join Steve at (0, 64, 0). Each test runs a Bukkit event through
 * the matching registered handlers with call. It then checks the event's cancelled flag, or
 * Steve's health, game mode, potion effects or messages, or the server's recipes. The helper
 * cancelled pre-sets the flag so a test can see a handler clear it. start rebuilds every shared
 * field, and one test calls it again with every true in the shipped config.yml turned to false.
 */
package me.Archery.hardcore;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StandInServer server;
	private StandInWorld world;
	private JavaPlugin plugin;
	private StandInPlayer steve;

	@Before
	public void start() throws Exception {
		start(folder.getRoot());
	}

	/**
	 * The server comes first, since load runs onEnable against it; Steve's block is then (0, 64,
	 * 0) and the one below it (0, 63, 0), which later tests reuse.
	 */
	private void start(File root) throws Exception {
		server = new StandInServer(root);
		world = server.getWorld();
		plugin = server.load(getClass().getClassLoader());
		steve = join("Steve", 0, 64, 0);
	}

	private Location at(double x, double y, double z) {
		return new Location(world, x, y, z);
	}

	private StandInPlayer join(String name, double x, double y, double z) {
		return server.join(name, at(x, y, z));
	}

	/**
	 * Returns the event so an assertion can read the flag that every matching handler left.
	 */
	private <E extends Event> E call(E event) {
		server.callEvent(event);
		return event;
	}

	private static <E extends Event> E cancelled(E event) {
		event.setCancelled(true);
		return event;
	}

	@Test
	public void enableWritesTheConfigLogsAndReplacesTheRecipes() throws Exception {
		// The first enable, run by load inside start, must already have written this file.
		assertTrue(new File(folder.getRoot(), "plugins/HardcoreNecessities/config.yml").isFile());
		List<String> logged = new ArrayList<>();
		Logger log = Logger.getLogger("HardcoreNecessities");
		// This is the same named logger that JavaPlugin.init takes for the plugin; since add
		// returns true, each record is kept and still passes.
		log.setFilter(record -> logged.add(record.getMessage()));
		plugin.onEnable(); // again, as on a reload: the recipes of the first enable are cleared
		log.setFilter(null);
		assertEquals(Arrays.asList("§c§lEnabled!"), logged);
		List<Object> recipes = new ArrayList<>();
		server.recipeIterator().forEachRemaining(recipes::add);
		// Two recipes in add order: the shaped golden apple, its ingredients in TreeMap order with
		// % (code 37) before * (code 42), then the shapeless pumpkin.
		assertEquals("[GOLDEN_APPLE x1 from [ % ,  * ,    ] {%=APPLE, *=GOLD_INGOT}, PUMPKIN x1 from [PUMPKIN_SEEDS]]", recipes.toString());
	}

	@Test
	public void enteringABedIsRefused() {
		assertTrue(call(new PlayerBedEnterEvent(steve)).isCancelled());
		assertEquals(Arrays.asList("§f[§4Hardcore Necessities§f] §cNo Sleeping In Beds!"), steve.getMessages());
	}

	@Test
	public void aRedstoneBlockUnderneathGivesEffects() {
		world.getBlockAt(5, 63, 0).setType(Material.REDSTONE_BLOCK);
		// At (5.5, 65, 0.5) Steve's block is (5, 65, 0), two above the redstone at (5, 63, 0), and
		// no effect is expected; at y 64 the redstone lies just below him.
		call(new PlayerMoveEvent(steve, steve.getLocation(), at(5.5, 65, 0.5)));
		assertTrue(steve.getActivePotionEffects().isEmpty());
		call(new PlayerMoveEvent(steve, steve.getLocation(), at(5.5, 64, 0.5)));
		// Effects print as name, duration and amplifier, in add order, which the player's
		// LinkedHashMap keeps.
		assertEquals("[SPEED 80 3, REGENERATION 40 1, BLINDNESS 400 3, SLOW_DIGGING 400 2]", steve.getActivePotionEffects().toString());
	}

	@Test
	public void arrowsAchievementsAndFallDamageStayAllowed() {
		// Each event arrives cancelled; only the lava damage is expected to stay so.
		assertFalse(call(cancelled(new EntityShootBowEvent(steve))).isCancelled());
		assertFalse(call(cancelled(new PlayerAchievementAwardedEvent(steve))).isCancelled());
		assertFalse(call(cancelled(new EntityDamageEvent(steve, DamageCause.FALL))).isCancelled());
		assertTrue(call(cancelled(new EntityDamageEvent(steve, DamageCause.LAVA))).isCancelled());
	}

	@Test
	public void aRightClickInTheAirWithAPotionOrSoupIsCancelled() {
		assertTrue(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, new ItemStack(Material.POTION))).isCancelled());
		assertTrue(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, new ItemStack(Material.MUSHROOM_SOUP))).isCancelled());
		assertFalse(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, new ItemStack(Material.APPLE))).isCancelled());
		// The pre-cancelled bow comes back uncancelled, so the flag is expected to be written for
		// every item, not only set.
		assertFalse(call(cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, new ItemStack(Material.BOW)))).isCancelled());
		assertFalse(call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, null)).isCancelled());
		assertFalse(call(new PlayerInteractEvent(steve, Action.LEFT_CLICK_AIR, new ItemStack(Material.BOW))).isCancelled());
	}

	@Test
	public void onlyNaturalRegenerationIsCancelled() {
		assertTrue(call(new EntityRegainHealthEvent(steve, RegainReason.REGEN)).isCancelled());
		assertFalse(call(new EntityRegainHealthEvent(steve, RegainReason.SATIATED)).isCancelled());
	}

	@Test
	public void aRespawnedPlayerBecomesASpectator() {
		call(new PlayerRespawnEvent(steve));
		assertEquals(GameMode.SPECTATOR, steve.getGameMode());
		// Three messages in all, the count the config test relies on.
		assertEquals(Arrays.asList("", "§f[§4Hardcore Necessities§f] §cOh No! You Died!§aChanging You To Spectator Mode...", ""), steve.getMessages());
	}

	@Test
	public void aJoiningPlayerIsSetToSurvivalUnlessDeadAndSpectating() {
		steve.setGameMode(GameMode.CREATIVE);
		call(new PlayerJoinEvent(steve));
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		call(new PlayerRespawnEvent(steve));
		// After the respawn made him a spectator, this join is expected to keep that mode.
		call(new PlayerJoinEvent(steve));
		assertEquals(GameMode.SPECTATOR, steve.getGameMode());
	}

	@Test
	public void aSnowballDamagesOnlyAPlayerFirstNearIt() {
		// Spawned before Alex joins at the same spot; the last hit, at (10, 64, 1), lies 1 from
		// both, yet Alex keeps 20.
		world.spawn(at(10, 64, 0), false);
		StandInPlayer alex = join("Alex", 10, 64, 0);
		call(new ProjectileHitEvent(world.spawn(at(0.5, 64.5, 0.5), true)));
		call(new ProjectileHitEvent(world.spawn(at(0.5, 64.5, 0.5), false)));
		call(new ProjectileHitEvent(world.spawn(at(3, 64, 0), true)));
		call(new ProjectileHitEvent(world.spawn(at(10, 64, 1), true)));
		assertEquals(18, steve.getHealth(), 0);
		assertEquals(20, alex.getHealth(), 0);
	}

	@Test
	public void aDeathIsBroadcastToEveryone() {
		StandInPlayer alex = join("Alex", 50, 64, 0);
		call(new PlayerDeathEvent(steve));
		// broadcastMessage sends to every joined player, so Steve and Alex, 50 blocks away, each
		// get it.
		List<String> broadcast = Arrays.asList("§f[§4Hardcore Necessities§f] Steve§cHas Died!§aThey Are Now Spectating");
		assertEquals(broadcast, steve.getMessages());
		assertEquals(broadcast, alex.getMessages());
	}

	@Test
	public void anExplosionDamagesAPlayerRightAtIt() {
		call(new EntityExplodeEvent(world.spawn(at(1, 64, 0), false)));
		call(new EntityExplodeEvent(world.spawn(at(4, 64, 0), false)));
		// From 20, explosions 1 and 4 blocks from Steve are expected to leave 10.
		assertEquals(10, steve.getHealth(), 0);
	}

	@Test
	public void theHealAndFeedCommandsAreCancelled() {
		assertTrue(call(new PlayerCommandPreprocessEvent(steve, "/heal")).isCancelled());
		assertTrue(call(new PlayerCommandPreprocessEvent(steve, "/feed")).isCancelled());
		assertFalse(call(new PlayerCommandPreprocessEvent(steve, "/spawn")).isCancelled());
	}

	@Test
	public void onlyACreativePlayersBlockBreakIsCancelled() {
		steve.setGameMode(GameMode.CREATIVE);
		assertTrue(call(new BlockBreakEvent(world.getBlockAt(0, 63, 0), steve)).isCancelled());
		steve.setGameMode(GameMode.SURVIVAL);
		assertFalse(call(new BlockBreakEvent(world.getBlockAt(0, 63, 0), steve)).isCancelled());
	}

	@Test
	public void movingWhileInLavaKills() {
		world.getBlockAt(3, 64, 0).setType(Material.LAVA);
		// The move targets the lava but Steve is still at (0, 64, 0), and health stays 20, so the
		// check is expected to use where he is.
		call(new PlayerMoveEvent(steve, steve.getLocation(), at(3.5, 64, 0.5)));
		assertEquals(20, steve.getHealth(), 0);
		steve.teleport(at(3.5, 64, 0.5));
		// Now in the lava block; moving out of it is expected to kill.
		call(new PlayerMoveEvent(steve, steve.getLocation(), at(4.5, 64, 0.5)));
		assertEquals(0, steve.getHealth(), 0);
	}

	@Test
	public void anEnableKeySetToFalseTurnsItsJobOff() throws Exception {
		File root = folder.newFolder(), config = new File(root, "plugins/HardcoreNecessities/config.yml");
		config.getParentFile().mkdirs();
		// The shipped config.yml, with every true turned to false, is written before start, so
		// saveDefaultConfig finds a file and leaves it.
		String shipped = new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), StandardCharsets.UTF_8);
		Files.write(config.toPath(), shipped.replace("true", "false").getBytes(StandardCharsets.UTF_8));
		// Replaces everything the @Before start built; the first plugin's handlers stay on the
		// discarded server.
		start(root);
		// Lava in Steve's block with redstone below and a move in place; no death or effects
		// follow, as checked at the end.
		world.getBlockAt(0, 64, 0).setType(Material.LAVA);
		world.getBlockAt(0, 63, 0).setType(Material.REDSTONE_BLOCK);
		call(new PlayerMoveEvent(steve, steve.getLocation(), steve.getLocation()));
		assertFalse(call(new PlayerBedEnterEvent(steve)).isCancelled());
		assertTrue(call(cancelled(new EntityShootBowEvent(steve))).isCancelled());
		assertTrue(call(cancelled(new PlayerAchievementAwardedEvent(steve))).isCancelled());
		assertTrue(call(cancelled(new EntityDamageEvent(steve, DamageCause.FALL))).isCancelled());
		assertFalse(call(new EntityRegainHealthEvent(steve, RegainReason.REGEN)).isCancelled());
		call(new PlayerRespawnEvent(steve));
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		call(new PlayerDeathEvent(steve));
		call(new ProjectileHitEvent(world.spawn(at(0, 64, 0), true)));
		call(new EntityExplodeEvent(world.spawn(at(0, 64, 0), false)));
		steve.setGameMode(GameMode.CREATIVE);
		assertFalse(call(new BlockBreakEvent(world.getBlockAt(0, 63, 0), steve)).isCancelled());
		assertEquals(20, steve.getHealth(), 0);
		assertTrue(steve.getActivePotionEffects().isEmpty());
		// only the respawn's three lines, which no key turns off: no bed refusal, no death broadcast
		assertEquals(3, steve.getMessages().size());
	}
}
