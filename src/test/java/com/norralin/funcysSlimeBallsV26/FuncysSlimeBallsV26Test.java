/*
 * Runs the plugin named in plugin.yml inside the stub server and checks its commands, reload,
 * throwing and bouncing through chat lines, right-clicks and projectile hits. Before each test a
 * new server enables the plugin in the temporary plugins folder, and steve joins holding 16 slime
 * balls with both permissions. balls is the world's own entity list, so each spawned snowball
 * lands there and last() is the newest.
 */
package com.norralin.funcysSlimeBallsV26;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FuncysSlimeBallsV26Test {

    @TempDir File plugins;
    Server server;
    World world = new World("world");
    /**
     * This is the same list the world appends to, so it grows as balls spawn. JUnit makes a new
     * instance for each test, so it starts empty.
     */
    List<?> balls = world.getEntities();
    Player steve;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        steve = join("funcy.slimeball.use", "funcysslimeball.reload");
    }

    Player join(String... permissions) { return server.join(new Location(world, 2, 64, 0), new ItemStack(Material.SLIME_BALL, 16), permissions); }
    Snowball last() { return (Snowball) balls.get(balls.size() - 1); }
    void write(String file, String text) throws Exception { Files.writeString(new File(plugins, "FuncysSlimeBallsV26/" + file).toPath(), text); }

    /**
     * A hit counts as a bounce only if it spawned a new entity; the result is that entity's
     * velocity, otherwise "none".
     */
    String hit(Player target, Vector v, BlockFace face) throws Exception {
        int before = balls.size();
        server.hit(last(), v, target, face);
        return balls.size() > before ? last().getVelocity().toString() : "none";
    }

    @Test
    void enableWritesConfig() {
        assertEquals(true, new File(plugins, "FuncysSlimeBallsV26/config.yml").isFile());
    }

    @Test
    void commands() {
        for (String line : List.of("/funcysslimeball", "/FuncysSlimeBall donate", "/funcysslimeball fly")) server.chat(steve, line);
        List<String> told = steve.getMessages();
        // Indices 0, 3 and 6 expect the help and donate replies to take three lines each.
        assertEquals(List.of("§afuncy's Slime ball Commands:", "§aSupport the plugin development:", "§cUnknown subcommand."), List.of(told.get(0), told.get(3), told.get(6)));
    }

    @Test
    void reload() throws Exception {
        Player alex = join("funcy.slimeball.use");
        server.chat(alex, "/funcysslimeball reload");
        // The rewritten config lists this world with an unknown world_mode, and the test expects
        // throwing to be refused after the reload.
        write("config.yml", "settings:\n  world_mode: typo\n  worlds: [world]\n");
        write("messages.yml", "reloaded: '&bDone'\n");
        server.chat(steve, "/funcysslimeball reload");
        server.rightClick(steve);
        assertEquals(List.of("§cYou do not have permission.", "§bDone", "§cDisabled in this world.", 0), List.of(alex.getMessages().get(0), steve.getMessages().get(0), steve.getMessages().get(1), balls.size()));
    }

    @Test
    void rightClickThrows() throws Exception {
        steve.getInventory().setItemInMainHand(new ItemStack(Material.STONE));
        server.rightClick(steve);
        steve.getInventory().setItemInMainHand(new ItemStack(Material.SLIME_BALL, 16));
        server.rightClick(steve);
        assertEquals(List.of(1, steve, 15, List.of()), List.of(balls.size(), last().getShooter(), steve.getInventory().getItemInMainHand().getAmount(), steve.getMessages()));
        Player bob = join();
        server.rightClick(bob);
        server.rightClick(steve);
        // 7\d\d accepts any remaining wait from 700 to 799 ms, since the second click follows the
        // first at once.
        assertEquals(List.of("§cNo permission.", 1, true), List.of(bob.getMessages().get(0), balls.size(), steve.getMessages().get(0).matches("§eWait 7\\d\\dms.")));
    }

    @Test
    void hitSlowsAndBounces() throws Exception {
        Player alex = server.join(new Location(world, 4, 64, 0), null);
        server.rightClick(steve);
        // The expected speed 1.35 is 0.9 of 1.5, pointing from alex at x 4 back toward the ball's
        // spot at x 2.
        assertEquals("-1.35,0.0,0.0", hit(alex, new Vector(0, 0, 1.5), null));
        assertEquals("[PotionEffect[type=SLOWNESS, duration=60, amplifier=1, ambient=false, particles=true, icon=true]]", alex.getActivePotionEffects().toString());
        assertEquals(steve, last().getShooter());
        Vector v = new Vector(0.5, -1, 0.25);
        // A block bounce flips the part of v across the face and keeps 0.9 of it: UP flips y,
        // NORTH flips z, WEST flips x.
        assertEquals("0.45,0.9,0.225", hit(null, v, BlockFace.UP));
        assertEquals("0.45,-0.9,-0.225", hit(null, v, BlockFace.NORTH));
        assertEquals("-0.45,-0.9,0.225", hit(null, v, BlockFace.WEST));
        // At a speed of about 0.14 no bounce spawns, so last() stays the WEST ball for the hits
        // that follow.
        assertEquals("none", hit(null, new Vector(0.1, -0.1, 0), BlockFace.UP));
        for (int i = 4; i < 12; i++) assertEquals("0.45,0.9,0.225", hit(null, v, BlockFace.UP));
        // After the loop's eight further bounces, the chain gets no more.
        assertEquals("none", hit(null, v, BlockFace.UP));
    }
}
