// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit.command;

/** A command that plugin.yml declares, with its usage text. */
public class Command {
    private final String name;
    private final String usage;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }
}
