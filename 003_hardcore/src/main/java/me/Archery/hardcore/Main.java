package me.Archery.hardcore;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        this.reloadConfig();
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onSleep(PlayerBedEnterEvent e) {
        Player p = e.getPlayer();
        if (this.getConfig().getBoolean("Enable-Sleeping")) {
            p.sendMessage("§f[§4Hardcore Necessities§f] " + ChatColor.RED + "No Sleeping In Beds!");
            e.setCancelled(true);
        }
    }

    @EventHandler(priority=EventPriority.HIGH)
    public void onPlayerInteractEvent(PlayerInteractEvent e) {
        if(e.getItem() == null) { return; }
        if(!e.getItem().getType().equals(Material.POTION)) { }
        e.setCancelled(false);
        if(e.getItem().getType().equals(Material.POTION)) { }
        e.setCancelled(true);
    }

    @EventHandler(priority=EventPriority.HIGH)
    public void onPlayerInteract(PlayerInteractEvent e) {
        if(e.getItem() == null) { return; }
        if(!e.getItem().getType().equals(Material.MUSHROOM_SOUP)) { }
        e.setCancelled(false);
        if(e.getItem().getType().equals(Material.MUSHROOM_SOUP)) { }
        e.setCancelled(true);
    }

    @EventHandler
    public void playerChat(AsyncPlayerChatEvent e) {
        String message = e.getMessage();
        if(message.contains("/heal") && message.contains("/feed")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerRegen(EntityRegainHealthEvent e) {
        if(this.getConfig().getBoolean("Enable-Regen")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
        p.setGameMode(GameMode.SPECTATOR);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        p.setGameMode(GameMode.SURVIVAL);
    }

    @EventHandler
    public void onBlockStuff(BlockBreakEvent e) {
        Player p = e.getPlayer();
        if(this.getConfig().getBoolean("Enable-Block-Breaking")) {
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
            if(p.getLocation().getBlock().getType() == Material.LAVA) {
                p.setHealth(0);
            }
        }
    }

    @EventHandler
    public void touchWater(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        if(this.getConfig().getBoolean("Enable-RedstoneBlock-Effects")) {
            if(p.getLocation().getBlock().getType() == Material.REDSTONE_BLOCK) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 2));
                p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1));
            }
        }
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e) {
        Projectile projectile = e.getEntity();
        List<Entity> nearby = projectile.getNearbyEntities(1, 1, 1);
        // Nothing close to where the projectile landed
        if (nearby.isEmpty()) {
            return;
        }
        Entity possibleTarget = nearby.get(0);

        if (possibleTarget instanceof Player && this.getConfig().getBoolean("Enable-Snowball-Damage")) {
            Player target = (Player) possibleTarget;
            target.damage(this.getConfig().getInt("Snowball-Damage"));
        }
    }
}
