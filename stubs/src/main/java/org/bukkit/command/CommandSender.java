// Stand-in for the game server's plugin API: only what the plugins call.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    /** The console holds every node; a player overrides this. */
    default boolean hasPermission(String node) {
        return true;
    }
}
