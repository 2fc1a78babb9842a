/*
 * Replaces the server's join and quit broadcasts with message templates from the plugin config,
 * picking a team or a normal template by the player's permission. On enable it writes the bundled
 * default config, registers itself for its two event handlers, prints a German and English banner
 * to the console, and then merges any missing default keys into the config. Each handler reads its
 * template from getConfig at event time, swaps [name] for the player's name, and turns & colour
 * codes into chat colours.
 */
package me.evtero.main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class is both the plugin and its own listener, which is why registerEvents is passed this
 * twice.
 */
public class main extends JavaPlugin implements Listener{
	
	/**
	 * saveDefaultConfig only writes the bundled config.yml when no file exists yet. The listener
	 * must be registered here, or neither handler ever fires.
	 */
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage("                              DEUTSCH ");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS VON MAPLEFOX======================");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Das Plugin TeamJoins wurde aktiviert");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Die Config von TeamJoins wurde geladen.");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Supportsprache: Deutsch - Englisch");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Version: v1.1");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Das Plugin TeamJoins wurde programmiert von MapleFox.");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS VON MAPLEFOX======================");	
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage("                             ENGLISH ");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS BY MAPLEFOX======================");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Plugin TeamJoins was enabled");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Plugin TeamJoin's config has been loaded");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Support language: German - English");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Version: v1.1");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Plugin TeamJoins was developed by MapleFox");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS BY MAPLEFOX======================");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		loadConfig();
	}
	
	/**
	 * Only prints the shutdown banner, since the plugin holds no state of its own to release.
	 */
	public void onDisable() {
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage("                              DEUTSCH ");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS VON MAPLEFOX======================");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Das Plugin TeamJoins wurde deaktiviert");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Supportsprache: Deutsch - Englisch");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Version: v1.1");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Das Plugin TeamJoins wurde programmiert von MapleFox.");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS VON MAPLEFOX======================");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage("                             ENGLISH ");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS BY MAPLEFOX======================");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Plugin TeamJoins was disabled");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Support language: German - English");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Version: v1.1");
		getServer().getConsoleSender().sendMessage("[TeamJoins] Plugin TeamJoins was developed by MapleFox");
		getServer().getConsoleSender().sendMessage("======================TEAMJOINS BY MAPLEFOX======================");	
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
		getServer().getConsoleSender().sendMessage(" ");
	}
	
	/**
	 * copyDefaults(true) adds any key found in the bundled defaults but missing from the loaded
	 * config, keeping the user's existing values. saveConfig then writes the merged result back to
	 * disk.
	 */
	public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The permission alone picks the template. A player without teamjoins.teamjoin falls
		// through to Config.NormalJoin.
		if(p.hasPermission("teamjoins.teamjoin")) {
			// This key must exist in the config. getString yields null for a missing key, and the
			// replace call below needs a string.
			String msg = getConfig().getString("Config.TeamJoin");
			// For example, the template "&a[name] joined" with a player named Steve becomes
			// "&aSteve joined". The next line then converts &a into a green colour code.
			msg = msg.replace("[name]", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', msg));
		} else {
			// Gets the same [name] substitution and & colour translation as the team branch.
			String msg = getConfig().getString("Config.NormalJoin");
			msg = msg.replace("[name]", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Quit uses its own permission, teamjoins.teamquit. A player can therefore get the team
		// join message but the normal quit message, or the other way round.
		if(p.hasPermission("teamjoins.teamquit")) {
			String msg = getConfig().getString("Config.TeamQuit");
			msg = msg.replace("[name]", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', msg));
		} else {
			// As with the join templates, this key must be present. The result replaces the
			// default quit broadcast for every player without teamjoins.teamquit.
			String msg = getConfig().getString("Config.NormalQuit");
			msg = msg.replace("[name]", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
	}
	

}
