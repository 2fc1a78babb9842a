/*
 * Runs as the plugin's entry point. On enable it writes the bundled config if absent, hands
 * TeamVersion to the separate executor, and merges default keys into the saved config. The Team
 * command has no executor of its own, so it falls through to this class's onCommand. That method
 * reads thirty config strings in fixed order and sends each to the sender with ampersand colour
 * codes converted. Group headers and player lines all live under the Config section, so the
 * listing's text is set entirely by config.yml.
 */
package me.evtero.main;

import me.evtero.commands.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Writes the jar's bundled config.yml to the data folder only when no file exists there,
        // so admin edits survive restarts.
        saveDefaultConfig();
        getServer().getConsoleSender().sendMessage("[TeamInformation] Das Plugin TeamInformation wurde aktiviert");
        // Only TeamVersion gets its own executor; other commands of this plugin reach onCommand
        // below.
        getCommand("TeamVersion").setExecutor(new commands());
        // Runs after saveDefaultConfig, so the file already on disk is loaded first and then
        // topped up with defaults.
        loadConfig();
    }

    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage("[TeamInformation] Das Plugin TeamInformation wurde deaktiviert");
    }


    public void loadConfig(){
        // Makes defaults from the bundled config count as real values, so keys present in the
        // bundled file but absent from the saved one are filled in when saved.
        getConfig().options().copyDefaults(true);
        // Writing back persists those copied defaults; without it they would exist only in memory.
        saveConfig();
    }



    /**
     * Overrides JavaPlugin's default handler, which is reached for this plugin's commands that
     * have no executor set; it always returns true, so Bukkit never shows the usage text.
     */
    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {



        // Any other command name sends nothing.
        if(cmd.getName().equalsIgnoreCase("Team")) {


            // Each group prints its header key first, then Player1 to Player5, e.g. Config.Group1
            // followed by Config.Group1Player1 through Config.Group1Player5.
            String msg = getConfig().getString("Config.Group1");
            // translateAlternateColorCodes turns '&' codes into section-sign codes, so a value
            // like &cAdmins arrives as §cAdmins.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
            String msg1 = getConfig().getString("Config.Group1Player1");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg1));
            String msg2 = getConfig().getString("Config.Group1Player2");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg2));
            String msg3 = getConfig().getString("Config.Group1Player3");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg3));
            String msg4 = getConfig().getString("Config.Group1Player4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg4));
            String msg5 = getConfig().getString("Config.Group1Player5");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg5));



            // Group 2 repeats the same header-then-five-players pattern with its own keys.
            String msg6 = getConfig().getString("Config.Group2");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg6));
            String msg7 = getConfig().getString("Config.Group2Player1");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg7));
            String msg8 = getConfig().getString("Config.Group2Player2");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg8));
            String msg9 = getConfig().getString("Config.Group2Player3");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg9));
            String msg10 = getConfig().getString("Config.Group2Player4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg10));
            String msg11 = getConfig().getString("Config.Group2Player5");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg11));

            String msg12 = getConfig().getString("Config.Group3");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg12));
            String msg13 = getConfig().getString("Config.Group3Player1");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg13));
            String msg14 = getConfig().getString("Config.Group3Player2");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg14));
            String msg15 = getConfig().getString("Config.Group3Player3");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg15));
            String msg16 = getConfig().getString("Config.Group3Player4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg16));
            String msg17 = getConfig().getString("Config.Group3Player5");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg17));


            String msg18 = getConfig().getString("Config.Group4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg18));
            String msg19 = getConfig().getString("Config.Group4Player1");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg19));
            String msg20 = getConfig().getString("Config.Group4Player2");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg20));
            String msg21 = getConfig().getString("Config.Group4Player3");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg21));
            String msg22 = getConfig().getString("Config.Group4Player4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg22));
            String msg23 = getConfig().getString("Config.Group4Player5");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg23));

            // Group 5 ends the listing; five groups of six lines make thirty messages per use.
            String msg24 = getConfig().getString("Config.Group5");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg24));
            String msg25 = getConfig().getString("Config.Group5Player1");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg25));
            String msg26 = getConfig().getString("Config.Group5Player2");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg26));
            String msg27 = getConfig().getString("Config.Group5Player3");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg27));
            String msg28 = getConfig().getString("Config.Group5Player4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg28));
            String msg29 = getConfig().getString("Config.Group5Player5");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg29));

        }
        return true;
    }

}
