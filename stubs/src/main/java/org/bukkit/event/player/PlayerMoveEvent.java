// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player has moved; the player's location is already the new one. */
public class PlayerMoveEvent {
    /**
     * No getFrom, getTo or cancelling, unlike Bukkit.
     */
    private final Player player;

    public PlayerMoveEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
