// Stand-in for the game server's plugin API: only what the plugins call.
package org.bukkit.event;

public interface Listener {
}
