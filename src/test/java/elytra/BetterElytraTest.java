package elytra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server and its console, as a user would. */
class BetterElytraTest {
    /**
     * Each test gets a new empty folder, so config.yml is absent at first and the plug-in writes
     * its defaults.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private Console console;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder, new PrintStream(out, true));
        server.start();
        console = new Console(server);
        // Steve joins at 0.5 64 0.5 in world, so rings he builds without coordinates centre on
        // block 0 64 0.
        run("op Steve");
    }

    /** Runs console lines and returns what they printed. */
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            console.run(line);
        }
        return out.toString();
    }

    private File config() {
        return new File(folder, "plugins/BetterElytra/config.yml");
    }

    /** Stops the server and returns the rings it saved. */
    private List<Integer> savedRings() {
        // Stopping disables the plug-in, so the list read next is what it saved on shutdown.
        server.stop();
        // Each ring is six numbers: centre x, y, z, radius, a facing code and boost strength.
        return FileConfiguration.load(config()).getIntegerList("rings");
    }

    private Vector velocity(String name) {
        return server.getPlayer(name).getVelocity();
    }

    @Test
    void enableWritesDefaultConfigAndRegistersCommands() throws Exception {
        assertEquals("craftableBoostFeather: true\ncraftableElytra: true\nrings: []\n",
                new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
        assertTrue(run("Steve /betterelytra").contains("Type '/BetterElytra help' for help"));
        assertTrue(run("Steve /eboostfeather 0").contains("Please use a value between 1 and 64."));
        assertTrue(run("Steve /ering stone").contains("Correct usage"));
    }

    @Test
    void ringsSurviveARestart() throws Exception {
        run("Steve /ering stone 5");
        assertEquals(Arrays.asList(0, 64, 0, 5, 0, 10), savedRings());
        // This is a second server over the same folder, and its worlds are new and all AIR, so the
        // boost below comes from the rings loaded from config.yml.
        start();
        assertTrue(run("Steve glide on", "Steve tp 2.5 64.2 0.5").contains("Steve velocity 0.00 0.00 2.49"));
        assertTrue(run("Steve break 5 64 0").contains("Ring removed."));
        assertEquals(new ArrayList<Integer>(), savedRings());
    }

    @Test
    void help() throws Exception {
        assertTrue(run("Steve /betterelytra").contains("Type '/BetterElytra help' for help"));
        assertTrue(run("Steve /betterelytra help").contains("Commands:\n/eRing\n/eBoostFeather"));
        // Help finds a command with or without the slash and the leading e, ignoring case.
        assertTrue(run("Steve /betterelytra help /Ring").contains("usage: /ering <block> <radius>"));
        assertTrue(run("Steve /betterelytra help boostfeather").contains("usage: /eboostfeather [amount] [player]"));
        assertEquals("[Steve] That's not a command!\n", run("Steve /betterelytra help other"));
        assertEquals("[Steve] /betterelytra [help [command]]\n", run("Steve /betterelytra other"));
        assertEquals("[Steve] /betterelytra [help [command]]\n", run("Steve /betterelytra help a b"));
    }

    @Test
    void giveBoostFeathers() throws Exception {
        assertEquals("Steve holds 3 FEATHER \"Boost Feather\" LUCK 71\n", run("Steve /eboostfeather 3", "Steve hand"));
    }

    @Test
    void giveBoostFeathersRules() throws Exception {
        assertEquals("[Alex] I'm sorry, but you don't have the permissions to do that.\nAlex holds nothing\n",
                run("Alex /eboostfeather", "Alex hand"));
        assertEquals("[Steve] Please use a value between 1 and 64.\n", run("Steve /eboostfeather 65"));
        assertEquals("Alex holds 2 FEATHER \"Boost Feather\" LUCK 71\n", run("Steve /eboostfeather 2 alex", "Alex hand"));
        // A line that starts with a slash comes from the console, which is an operator, and the
        // feather joins Alex's stack: 2 + 1 = 3.
        assertEquals("Alex holds 3 FEATHER \"Boost Feather\" LUCK 71\n", run("/eboostfeather 1 Alex", "Alex hand"));
        // Bob has not been named yet in this test, so he is not online and the lookup fails.
        assertEquals("[Steve] Player not found.\n", run("Steve /eboostfeather 2 Bob"));
    }

    @Test
    void makeRing() throws Exception {
        // The ring lies in the x-z plane: 5 64 0 and 0 64 5 are on its rim, while the centre stays
        // AIR.
        assertEquals("[Steve] Ring successfully created.\nSTONE\nSTONE\nAIR\n",
                run("Steve /ering stone 5", "block 5 64 0", "block 0 64 5", "block 0 64 0"));
        assertEquals(Arrays.asList(0, 64, 0, 5, 0, 10), savedRings());
    }

    @Test
    void makeRingRules() throws Exception {
        assertTrue(run("Alex /ering stone 5", "block 5 64 0").endsWith("permissions to do that.\nAIR\n"));
        assertEquals("[Steve] Invalid block.\n", run("Steve /ering dirt 5"));
        assertEquals("[Steve] Invalid block.\n", run("Steve /ering gravel 5"));
        assertEquals("[Steve] Invalid block.\n", run("Steve /ering torch 5"));
        assertEquals("[Steve] Please use a radius between 1 and 50.\n", run("Steve /ering stone 51"));
        assertEquals("[Steve] Please use a boostStrength between 0 and 30.\n", run("Steve /ering stone 5 31"));
        assertTrue(run("Steve /ering stone").startsWith("[Steve] Correct usage: /ering <block>"));
        // Six arguments give only two of the three coordinates, so the usage is printed; seven are
        // accepted below.
        assertTrue(run("Steve /ering stone 5 10 n 1 2").startsWith("[Steve] Correct usage: /ering <block>"));
        // The ring is built in the player's world, so the nether gets the stone and world stays
        // AIR.
        assertEquals("[Steve] Ring successfully created.\nSTONE\nAIR\n", run("Steve world world_nether", "Steve /ering stone 5",
                "block 5 64 0 world_nether", "block 5 64 0", "Steve world world"));
        run("Steve /ering glass 3 10 n", "Steve /ering glass 3 0 west", "Steve /ering glass 2 10 d 10 70 -10",
                "Steve tp 3.5 64 7.5", "Steve /ering glass 2 30 up ~ ~5 ~-3");
        // Traced: n saves facing 1, west saves 2 with strength 0, and d and up both save 0. At 3.5
        // 64 7.5, ~ ~5 ~-3 gives 3, 69, 4.
        assertEquals(Arrays.asList(0, 64, 0, 5, 0, 10, 0, 64, 0, 3, 1, 10, 0, 64, 0, 3, 2, 0, 10, 70, -10, 2, 0, 10,
                3, 69, 4, 2, 0, 30), savedRings());
    }

    @Test
    void featherBoost() throws Exception {
        run("Steve /eboostfeather 3", "Steve glide on");
        // Yaw 0 faces +z, so the boost of 2.00 goes along z, with 50 sparks at the player.
        assertEquals("Steve velocity 0.00 0.00 2.00\nparticle FIREWORKS_SPARK x50 at 0.50 64.00 0.50\n", run("Steve click"));
        assertEquals("[Steve] Please wait 2 seconds between boost feathers.\n", run("Steve click"));
        assertEquals("Steve holds 2 FEATHER \"Boost Feather\" LUCK 71\n", run("Steve hand"));
    }

    @Test
    void featherBoostRules() throws Exception {
        // Steve faces yaw 90, which is -x, and the teleport's move event passes him through the
        // ring's centre before the click.
        run("Steve /eboostfeather 1", "Steve /ering stone 5", "Steve glide on", "Steve tp 0.5 64 0.5 90 0");
        run("Steve click");
        Vector v = velocity("Steve");
        // The result must be faster along -x than one feather's 2.0, at most 2.5 overall, and
        // nothing in y or z.
        assertTrue(v.getX() < -2.3 && v.length() <= 2.5 && Math.abs(v.getY()) + Math.abs(v.getZ()) < 1e-9, v.getX() + "");
        assertEquals("Steve holds nothing\n", run("Steve hand"));

        // Plain feathers lack the boost feather's name and enchantment, so Alex's click does
        // nothing.
        run("Alex gamemode creative", "Alex glide on");
        server.getPlayer("Alex").getInventory().setItemInMainHand(new ItemStack(Material.FEATHER, 5));
        assertEquals("", run("Alex click"));
        server.getPlayer("Alex").getInventory().setItemInMainHand(null);
        assertEquals("", run("Steve /eboostfeather 1 Alex", "Alex glide off", "Alex click"));
        // In creative the boost works but the feather is kept.
        String boosted = run("Alex glide on", "Alex click", "Alex hand");
        assertTrue(boosted.startsWith("Alex velocity") && boosted.endsWith("Alex holds 1 FEATHER \"Boost Feather\" LUCK 71\n"));

        // Three feathers end up in Bob's off hand and one in the main hand; the off-hand click
        // takes only from the off-hand stack, 3 - 1 = 2.
        run("Bob glide on", "Steve /eboostfeather 3 Bob", "Bob swap", "Steve /eboostfeather 1 Bob", "Bob click off");
        assertEquals("Bob holds 1 FEATHER \"Boost Feather\" LUCK 71\nBob holds 2 FEATHER \"Boost Feather\" LUCK 71\n",
                run("Bob hand", "Bob hand off"));
    }

    @Test
    void ringBoost() throws Exception {
        run("Steve /ering stone 5", "Steve glide on");
        assertEquals("Steve velocity 0.00 0.00 2.49\nparticle FIREWORKS_SPARK x50 at 2.50 64.20 0.50\n",
                run("Steve tp 2.5 64.2 0.5"));
    }

    @Test
    void ringBoostRules() throws Exception {
        // These are an east-facing ring of strength 4 at 0 64 0 and a strength-0 ring at 20 64 20,
        // and Steve arrives looking 30 degrees up.
        run("Steve /ering stone 5 4 e", "Steve /ering stone 5 0 u 20 64 20", "Steve glide on", "Steve tp 0.5 64 3.5 0 -30");
        Vector v = velocity("Steve");
        // Strength 4 gives just under 1.0, against 2.49 for the default 10, pointing up and along
        // +z as he looks.
        assertTrue(v.length() <= 1.0 && v.length() > 0.9 && v.getY() > 0 && v.getZ() > 0, v.length() + "");
        // Strength 0 sets no velocity, so only sparks print: one trail spark, then the ring's 50.
        assertEquals("particle FIREWORKS_SPARK x1 at 21.00 64.20 20.50\nparticle FIREWORKS_SPARK x50 at 21.00 64.20 20.50\n",
                run("Steve tp 21 64.2 20.5"));
        assertEquals("", run("Alex glide on", "Alex tp 1.5 64 0.5", "Alex glide off", "Alex tp 0.5 64 0.5"));
    }

    @Test
    void boostTrail() throws Exception {
        run("Steve /eboostfeather 1", "Steve glide on", "Steve click");
        // While boosted, each move leaves one spark where the player arrives.
        assertEquals("particle FIREWORKS_SPARK x1 at 9.00 70.00 9.00\n", run("Steve tp 9 70 9"));
        assertEquals("", run("Steve glide off", "Steve tp 9 70 9", "Steve glide on", "wait 2000"));
        assertEquals("particle FIREWORKS_SPARK x1 at 9.00 70.00 9.00\n", run("Steve tp 9 70 9"));
        assertEquals("", run("Steve tp 9 70 9"));
    }

    @Test
    void ringProtection() throws Exception {
        run("Steve /ering stone 5");
        // Alex may not break a ring block, so the break is cancelled and the stone stays.
        assertEquals("[Alex] You do not have permission to do that\nSTONE\n", run("Alex break 5 64 0", "block 5 64 0"));
        run("Steve /ering glass 1 10 u 0 0 20");
        // An operator breaking a ring block removes both the ring and the block.
        assertEquals("[Steve] Ring removed.\nAIR\n", run("Steve break 0 64 5", "block 0 64 5"));
        assertEquals("", run("Alex break 9 64 9"));
        assertEquals(Arrays.asList(0, 0, 20, 1, 0, 10), savedRings());
    }

    @Test
    void recipesFollowTheirSettings() throws Exception {
        assertEquals("[1 FEATHER \"Boost Feather\" LUCK 71 from ABA/BEB/ABA with A=SUGAR B=GLOWSTONE_DUST E=FEATHER, "
                + "1 ELYTRA from F F/FSF/FEF with E=EYE_OF_ENDER F=FEATHER S=NETHER_STAR]", server.getRecipes().toString());
        // The new file sets both recipes off and has no rings key, and the next server reads it.
        Files.write(config().toPath(), "craftableBoostFeather: false\ncraftableElytra: false\n".getBytes(StandardCharsets.UTF_8));
        start();
        // server now names the second server, whose recipe list starts empty.
        assertEquals(new ArrayList<ShapedRecipe>(), server.getRecipes());
    }
}
