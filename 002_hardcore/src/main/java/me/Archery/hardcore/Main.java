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
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	  public void onEnable()
	  {
	    getLogger().info("§c§lEnabled!");
	    
	    saveDefaultConfig();
	    reloadConfig();
	    
	    Bukkit.getServer().getPluginManager().registerEvents(this, this);
	  }
	    @EventHandler(priority=EventPriority.HIGH)
	    public void onSleep(PlayerBedEnterEvent e) { 
	    	Player p = e.getPlayer();
	    	
	    if( getConfig().getBoolean("Enable-Sleeping")) {
	    	 p.sendMessage("§f[§4Hardcore Necessities§f] " + ChatColor.RED + "No Sleeping In Beds!");
	    	e.setCancelled(true);
	    }
	    	
	}

 @EventHandler
    public void onPlayerShootArrow(EntityShootBowEvent e) {
 	if( getConfig().getBoolean("Enable-Arrow-Shooting")) {
 		
	 e.setCancelled(false);
	}
 }
	 
	    @EventHandler(priority=EventPriority.HIGH)
	    public void onPlayerInteracttt(PlayerInteractEvent e) {
	    	if(e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
	    		if(e.getItem() == null) {
	    		return;
	      }
	      ItemStack items_in_hand = e.getItem();
	    if(!items_in_hand.getType().equals(Material.POTION)) {
	    }
	      e.setCancelled(false);
	      if(e.getItem().getType().equals(Material.POTION)) {
	      }
	      e.setCancelled(true);
	}
	 }
	    @EventHandler(priority=EventPriority.HIGH)
	    public void onPlayerInteract(PlayerInteractEvent e) {
	    	if(e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
	    		if(e.getItem() == null) {
	    		return;
	      }
	      ItemStack items_in_hand = e.getItem();
	    if(!items_in_hand.getType().equals(Material.MUSHROOM_SOUP)) {
	    }
	      e.setCancelled(false);
	      if(e.getItem().getType().equals(Material.MUSHROOM_SOUP)) {
	      }
	      e.setCancelled(true);
	}
	 }
 
	    @EventHandler(priority=EventPriority.HIGH)
	    public void onPlayerInteractt(PlayerInteractEvent e) {
	    	if(e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
	    		if(e.getItem() == null) {
	    		return;
	      }
	      ItemStack items_in_hand = e.getItem();
	      if((items_in_hand.getType().equals(Material.BOW)) && items_in_hand.getType() .equals(Material.SNOW_BALL) ) {
	    	  
	      }
	      if(items_in_hand.getType().equals(Material.FIREBALL)) {
	    	  
	    	
	    }
	      e.setCancelled(false);
	}
		}
	    @EventHandler(priority=EventPriority.HIGH)
      public void onPlayerRegen(EntityRegainHealthEvent e) {
 	if( getConfig().getBoolean("Enable-Regen")) {
        if (e.getRegainReason() ==  EntityRegainHealthEvent.RegainReason.REGEN){ 
             e.setCancelled(true);
           }else{
           }
       }
	     }
 
	    @EventHandler(priority=EventPriority.HIGH)
 public void onPlayerDeath(PlayerRespawnEvent e) {
 	   Player p = e.getPlayer();
 	   p.setGameMode(GameMode.SPECTATOR);
 }
	    @EventHandler(priority=EventPriority.HIGH)
    public void onPlayerJoin(PlayerJoinEvent e) {
 	  Player p = e.getPlayer();
 	 p.setGameMode(GameMode.SURVIVAL);
    }
    @EventHandler(priority=EventPriority.HIGH)
    public void onPlayer(PlayerRespawnEvent e) {
   Player p = e.getPlayer();
   p.sendMessage("");
   p.sendMessage("§f[§4Hardcore Necessities§f] " + ChatColor.RED + "Oh No! You Died!" + ChatColor.GREEN + "Changing You To Spectator Mode...");
   p.sendMessage("");
    }
    @EventHandler(priority=EventPriority.HIGH)
	public void onProjectileHit( ProjectileHitEvent e ) {

    	Projectile projectile = e.getEntity();

    	 List<Entity> nearby = projectile.getNearbyEntities( 1.0, 1.0, 1.0 );
    	 if ( nearby.isEmpty() ) {
    		 return;
    	 }
    	 Entity possibleTarget = nearby.get( 0 );

    	 if ( (possibleTarget instanceof Player) && getConfig().getBoolean("Enable-Snowball-Damage")) {
	         Player target = (Player) possibleTarget;

	         target.damage(getConfig().getInt("Snowball-Damage"));
    }
}
 @EventHandler
  public void onPlayerDie(PlayerDeathEvent e) {
      Player p = e.getEntity();
      if(getConfig().getBoolean("Enable-Broadcast-Death")) {
    Bukkit.broadcast("§f[§4Hardcore Necessities§f] " + p.getName() + "§cHas Died!" + "§aThey Are Now Spectating", "");
    
      }
     }
 
 @EventHandler
 public void onPlayerr(PlayerAchievementAwardedEvent e) {
 if (getConfig().getBoolean("Enable-Achievements")) {
 e.setCancelled(false);
}
}
  @EventHandler
  public void onPlayer(EntityDamageEvent e) {
  if (getConfig() .getBoolean ("Enable-Fall-Damage")) {

    if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
      e.setCancelled(false);
    } 
  }
}

  @EventHandler
 public void onCreeperExplode(EntityExplodeEvent e) {
  Entity creeper = e.getEntity();
  List<Entity> nearby = creeper.getNearbyEntities( 1.0, 1.0, 1.0 );
  // Only a player standing right at the explosion is damaged
  if (nearby.isEmpty() || !(nearby.get( 0 ) instanceof Player)) {
    return;
  }
  Entity possibleTarget = nearby.get( 0 );
  Player target = (Player) possibleTarget;

  if (getConfig().getBoolean("Enable-Creeper-Explosion")) {

  target.damage(getConfig().getInt("Creeper-Explosion-Damage")); 

      e.setCancelled(false);
    }
  }
  
}
