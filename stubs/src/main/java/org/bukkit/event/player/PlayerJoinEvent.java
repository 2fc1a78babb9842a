// Stand-in for the game server's plugin API: fired when a player joins.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
    private final Player player;
    private String message;

    public PlayerJoinEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public void setJoinMessage(String message) {
        this.message = message;
    }

    public String getJoinMessage() {
        return message;
    }
}
