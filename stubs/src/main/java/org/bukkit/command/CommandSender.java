// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.command;

public interface CommandSender {
    boolean isOp();

    void sendMessage(String message);
}
