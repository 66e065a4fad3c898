/*
 * Bukkit plugin that applies harsher survival rules through event listeners, almost all gated by
 * flags in the plugin's config. On enable it replaces the server's recipes with two custom ones,
 * loads the config, and registers this same object as the listener, so every handler below reads
 * that one shared configuration. Most flags fall back to true when absent; the block-breaking and
 * lava flags pass no fallback.
 */
package me.Archery.hardcore;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Clearing runs before the two addRecipe calls, so these two custom recipes remain
		// registered after this method.
		getServer().clearRecipes();
		getLogger().info("§c§lEnabled!");
		// Writes the bundled config only if none exists, then reloads so later getConfig calls see
		// the file on disk.
		saveDefaultConfig();
		reloadConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// The apple sits above a single gold ingot in the middle column; the bottom row is empty.
		ShapedRecipe gapple = new ShapedRecipe(new ItemStack(Material.GOLDEN_APPLE, 1)).shape(" % ", " * ", "   ").setIngredient('*', Material.GOLD_INGOT).setIngredient('%', Material.APPLE);
		ShapelessRecipe pumpkin = new ShapelessRecipe(new ItemStack(Material.PUMPKIN, 1)).addIngredient(Material.PUMPKIN_SEEDS);
		getServer().addRecipe(gapple);
		getServer().addRecipe(pumpkin);
	}
	

	@EventHandler(priority = EventPriority.HIGH)
	public void onSleep (PlayerBedEnterEvent e) {
		Player p = e.getPlayer();
		// When the flag is true, bed entry is cancelled.
		if(getConfig().getBoolean("Enable-Sleeping", true)) {
		p.sendMessage("§f[§4Hardcore Necessities§f] " + ChatColor.RED + "No Sleeping In Beds!");
		e.setCancelled(true);
		}

	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(getConfig().getBoolean("Enable-RedStoneBlock-Effects", true)) {
		// Checks the block under the destination. Move events fire constantly, so the effects are
		// reapplied for as long as the player walks on the block.
		if (e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.REDSTONE_BLOCK) {
		// Durations are in ticks at 20 per second: 80 ticks is 4 seconds. Amplifier 3 is level IV.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 80 , 3));
		p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 40 , 1));
		p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 400 , 3));
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 400 , 2 ));
		}
		}
	}
	
	@EventHandler
	public void onPlayerShootArrow (EntityShootBowEvent e) {
		if(getConfig().getBoolean("Enable-Arrow-Shooting",true)) {
		// Clears any cancellation set by listeners that ran earlier, letting the shot go ahead.
		e.setCancelled(false);

		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPotionUse(PlayerInteractEvent e) {
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			if (e.getItem() == null) {
				return;
			}
			if(!e.getItem().getType().equals(Material.POTION)) {
				return;
			}
			// The later setCancelled(true) overrides this, so right-clicking a potion in the air
			// always ends cancelled.
			e.setCancelled(false);
			if (e.getItem().getType().equals(Material.POTION)) {
			}
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onSoupUse(PlayerInteractEvent e) {
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			if (e.getItem() == null) {
				return;
			}
			if(!e.getItem().getType().equals(Material.MUSHROOM_SOUP)) {
				return;
			}
			e.setCancelled(false);
			if (e.getItem().getType().equals(Material.MUSHROOM_SOUP)) {
			}
			e.setCancelled(true);
		}
	}

	
	@EventHandler(priority = EventPriority.HIGH)
	public void onProjectileUse(PlayerInteractEvent e) {
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
		if (e.getItem() == null) {
			return;
		}
		// Bow, snowball and fireball right-clicks are un-cancelled; any other item leaves the
		// event as it was.
		if(e.getItem().getType().equals(Material.BOW) || e.getItem().getType().equals(Material.SNOW_BALL)) {
		e.setCancelled(false);
		}
		if(e.getItem().getType().equals(Material.FIREBALL)) {
		e.setCancelled(false);
		}
		}
	}
	

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerRegen(EntityRegainHealthEvent e) {
		if(getConfig().getBoolean("Enable-Regen",true)) {
		// Only natural regeneration is blocked; other reasons such as potions still heal.
		if (e.getRegainReason() == EntityRegainHealthEvent.RegainReason.REGEN) {
			e.setCancelled(true);
		}

	}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		if(getConfig().getBoolean("Enable-Spectator-Death", true)) {
		p.setGameMode(GameMode.SPECTATOR);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Forces survival unless the player is a spectator while spectator-death is on. Example: a
		// spectator joining with the flag false becomes survival.
		if(p.getGameMode() != GameMode.SPECTATOR || !getConfig().getBoolean("Enable-Spectator-Death", true)) {
		p.setGameMode(GameMode.SURVIVAL);
		}

		
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onRespawnMessage(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Sent on every respawn, whether or not spectator-death is enabled.
		p.sendMessage("");
		p.sendMessage("§f[§4Hardcore Necessities§f] " + ChatColor.RED +  "Oh No! You Died!" + ChatColor.GREEN +"Changing You To Spectator Mode...");
		p.sendMessage("");

		
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onProjectileHit(ProjectileHitEvent e) {
		Projectile projectile = e.getEntity();
		// Searches a box reaching one block in each direction from the projectile.
		List<Entity> nearby = projectile.getNearbyEntities(1, 1, 1);
		// Nothing close to where the projectile landed
		if (nearby.isEmpty()) {
			return;
		}
		// Only the first entity found is considered; others in range are ignored.
		Entity possibleTarget = nearby.get(0);
		if (possibleTarget instanceof Player && projectile instanceof Snowball && getConfig().getBoolean("Enable-Snowball-Damage",true)) {
			Player target = (Player) possibleTarget;
			// No fallback is passed, so a missing key gives 0 damage.
			target.damage(getConfig().getInt("Snowball-Damage"));
		}
	}
	
	@EventHandler
	public void onPlayerDie(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if(getConfig().getBoolean("Enable-Broadcast-Death",true)) {
		Bukkit.broadcastMessage("§f[§4Hardcore Necessities§f] " + p.getName() + "§cHas Died!"+ "§aThey Are Now Spectating");
		}
	}
	
	@EventHandler
	public void onAchievement(PlayerAchievementAwardedEvent e) {
		if(getConfig().getBoolean("Enable-Achievements",true)) {
		e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onFallDamage(EntityDamageEvent e) {
		if(getConfig().getBoolean("Enable-Fall-Damage",true)) {
		if(e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			e.setCancelled(false);
		}
		}
		}

	@EventHandler
	public void onCreeperExplode(EntityExplodeEvent e) {
		// Runs for every entity explosion, not just creepers.
		List<Entity> nearby = e.getEntity().getNearbyEntities(1, 1, 1);
		// Only a player standing right at the explosion is damaged
		if (nearby.isEmpty() || !(nearby.get(0) instanceof Player)) {
			return;
		}
		Player target = (Player) nearby.get(0);
		if(getConfig().getBoolean("Enable-Creeper-Explosion",true)) {
		target.damage(getConfig().getInt("Creeper-Explosion-Damage"));
		// Un-cancels the explosion so blocks still break even if an earlier listener blocked it.
		e.setCancelled(false);
		}
	}

	@EventHandler
	public void playerCommand(PlayerCommandPreprocessEvent e) {
		String message = e.getMessage();
		// Matches anywhere in the text, so "/healthcheck" or a message containing "/feed" is also
		// blocked.
		if(message.contains("/heal") || message.contains("/feed")) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// No fallback, so a missing key disables this check.
		if(this.getConfig().getBoolean("Enable-Block-Breaking")) {
			// With the flag on, the net effect is that creative-mode breaks are cancelled and
			// other modes are untouched.
			if (p.getGameMode() == GameMode.CREATIVE) {
				if (p.getGameMode() == GameMode.ADVENTURE && p.getGameMode() == GameMode.SPECTATOR) {
				}
				e.setCancelled(true);
				if (p.getGameMode() != GameMode.CREATIVE) {
					if (p.getGameMode() != GameMode.ADVENTURE && p.getGameMode() != GameMode.SPECTATOR) {
					}
					if (p.getGameMode() == GameMode.SURVIVAL) {
					}
					e.setCancelled(false);
				}
			}
		}
	}

	@EventHandler
	public void touchLava(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(this.getConfig().getBoolean("Enable-Instant-Lava-Death")) {
			// Tests the block at the player's feet; setting health to 0 kills immediately,
			// ignoring armour.
			if(p.getLocation().getBlock().getType() == Material.LAVA) {
				p.setHealth(0);
			}
		}
	}
	}
