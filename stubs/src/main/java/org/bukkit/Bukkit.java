// Stand-in for the Bukkit server API: only what BetterElytra and the stand-in server use.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server server) {
        // This replaces any earlier server, which each new start() needs; Bukkit's setServer
        // throws once a server is set.
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }
}
