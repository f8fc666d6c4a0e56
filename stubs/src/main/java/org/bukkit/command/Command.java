// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.command;

/** A command that plugin.yml declares, with its usage text. */
public class Command {
    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
