// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.command;

public interface CommandExecutor {
    /** Returns false when the command was used wrongly, so the server shows its usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
