package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

// Stand-in for Bukkit's Player.
public class Player extends Entity implements CommandSender {

    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final List<PotionEffect> effects = new ArrayList<>();

    public Player(Location location, ItemStack hand, String... permissions) { super(location); this.permissions = Set.of(permissions); inventory.setItemInMainHand(hand); }

    /**
     * Only the exact listed nodes count; there are no op or default permissions.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public void sendMessage(String message) { messages.add(message); }
    public List<String> getMessages() { return messages; }
    public PlayerInventory getInventory() { return inventory; }
    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
    public List<PotionEffect> getActivePotionEffects() { return effects; }

    /**
     * Every launch starts at the player's own spot with velocity (0, 0, 1.5), whichever way the
     * player faces.
     */
    public <T extends Snowball> T launchProjectile(Class<T> type) {
        return getWorld().spawn(getLocation(), type, s -> {
            s.setShooter(this);
            s.setVelocity(new Vector(0, 0, 1.5));
        });
    }
}
