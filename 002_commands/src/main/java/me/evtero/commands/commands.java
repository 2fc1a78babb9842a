package me.evtero.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commands implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        throw new Error("Unresolved compilation problem: \n\tThe method getConfig() is undefined for the type commands\n");
    }

    public void loadConfig(){
        throw new Error("Unresolved compilation problems: \n\tThe method getConfig() is undefined for the type commands\n\tThe method saveConfig() is undefined for the type commands\n");
    }
}
