// Stand-in for Bukkit's Server, written from Main's calls.
package org.bukkit;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	void clearRecipes();

	boolean addRecipe(Recipe recipe);

	int broadcastMessage(String message);
}
