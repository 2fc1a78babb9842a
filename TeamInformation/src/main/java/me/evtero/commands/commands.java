/*
 * Answers the TeamVersion command, sending the plugin version to senders holding teaminfo.version
 * and a refusal message to everyone else.
 */
package me.evtero.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("TeamVersion")) {
            if(p.hasPermission("teaminfo.version")) {
                p.sendMessage("§7[§4Teammembers§7] §cDas Plugin ist auf der Version v1.0.");
            } else {
                p.sendMessage("§7[§4Teammembers§7] §cDu hast hierfür keine Rechte.");
            }
        }
        // Returning true even for other command names keeps Bukkit from echoing the usage text.
        return true;
    }
}
