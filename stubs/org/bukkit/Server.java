/*
 * Unlike Bukkit's Server interface, this class builds the plugin named by plugin.yml's main, gives
 * it the data folder plugins/<name> and enables it. chat hands each line straight to that plugin's
 * onCommand, with the command name lowercased but the label as typed. hit runs the queued tasks
 * right after the event.
 */
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Minecraft server: loads the plugin from plugin.yml and delivers what players do.
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<UUID, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<?, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) yml.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Player getPlayer(UUID id) { return players.get(id); }

    public Player join(Location location, ItemStack hand, String... permissions) {
        Player player = new Player(location, hand, permissions);
        players.put(player.getUniqueId(), player);
        return player;
    }

    public void rightClick(Player player) throws Exception { pluginManager.callEvent(new PlayerInteractEvent(player, "RIGHT_CLICK_AIR", EquipmentSlot.HAND)); }

    public void hit(Entity ball, Vector velocity, Entity target, BlockFace face) throws Exception {
        ball.setVelocity(velocity);
        pluginManager.callEvent(new ProjectileHitEvent(ball, target, face == null ? null : ball.getLocation(), face));
        scheduler.tick();
    }

    public void chat(Player player, String line) {
        String[] words = line.substring(1).split(" ");
        plugin.onCommand(player, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/plugins"));
        World world = new World("world");
        Player steve = server.join(new Location(world, 0, 64, 0), new ItemStack(Material.SLIME_BALL, 16), "funcysslimeball.reload", "funcy.slimeball.use");
        server.rightClick(steve);
        server.hit(world.getEntities().get(0), new Vector(0.5, -1, 0.25), null, BlockFace.UP);
        for (Entity e : world.getEntities()) System.out.println("Snowball velocity " + e.getVelocity());
        System.out.println("Slime balls left: " + steve.getInventory().getItemInMainHand().getAmount());
        if (args.length > 0) server.chat(steve, String.join(" ", args));
        steve.getMessages().forEach(m -> System.out.println("Steve was told: " + m));
    }
}
