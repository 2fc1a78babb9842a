// Stand-in for the game server's plugin API: only what the plugins call.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
