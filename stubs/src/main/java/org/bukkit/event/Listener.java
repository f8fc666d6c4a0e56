// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods the server calls with events. */
public interface Listener {
}
