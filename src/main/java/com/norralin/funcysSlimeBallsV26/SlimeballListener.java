/*
 * Turns a right-click with a slime ball into a thrown snowball that looks like a slime ball and
 * bounces off blocks and entities. onRightClick checks the Settings gates, launches the projectile
 * and tags it with three persistent-data entries. onProjectileHit handles only tagged snowballs:
 * it slows players that are hit, then computes a reflected, damped velocity and passes it to
 * respawn, which spawns a new tagged snowball on the next tick. The bounce counter carried in the
 * tags bounds each chain.
 */
package com.norralin.funcysSlimeBallsV26;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class SlimeballListener implements Listener {

    private final JavaPlugin plugin;
    private final Settings cfg;

    /**
     * Marks a snowball as a thrown slime ball; onProjectileHit ignores snowballs without it.
     */
    private final NamespacedKey keySlime;
    /**
     * The thrower's UUID as a string, copied to each respawned snowball so its shooter can be
     * restored.
     */
    private final NamespacedKey keyShooter;
    /**
     * Bounces so far: 0 at launch, and one higher on each respawn.
     */
    private final NamespacedKey keyBounces;

    /**
     * Time of each player's last accepted throw; written only while the cooldown is enabled and a
     * throw passes it.
     */
    private final HashMap<UUID, Long> lastUse = new HashMap<>();

    /**
     * The counter starts at 0, and the hit of the snowball carrying 12 returns early, so one throw
     * spawns at most 12 follow-up snowballs.
     */
    private static final int MAX_BOUNCES = 12;

    public SlimeballListener(JavaPlugin plugin, Settings cfg) {
        this.plugin = plugin;
        this.cfg = cfg;

        this.keySlime = new NamespacedKey(plugin, "slimeball_throw");
        this.keyShooter = new NamespacedKey(plugin, "slimeball_shooter");
        this.keyBounces = new NamespacedKey(plugin, "slimeball_bounces");
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        // The interact event fires once per hand; keeping only the main hand stops a second throw
        // from the off-hand event.
        if (event.getHand() != EquipmentSlot.HAND) return;
        // Matches both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK.
        if (!event.getAction().toString().contains("RIGHT_CLICK")) return;

        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();
        if (item.getType() != Material.SLIME_BALL) return;
        if (!cfg.enabled) return;

        if (!cfg.isWorldAllowed(player.getWorld())) {
            player.sendMessage(cfg.msgDisabledWorld());
            return;
        }

        if (cfg.requirePermission && !player.hasPermission(cfg.permissionNode)) {
            player.sendMessage(cfg.msgNoPermission());
            return;
        }

        if (cfg.cooldownEnabled) {
            long now = System.currentTimeMillis();
            // A player with no entry gets 0, so the elapsed time is huge and the first throw
            // passes.
            long last = lastUse.getOrDefault(player.getUniqueId(), 0L);
            // Example: with a cooldown of 750 and the last throw 300 ms ago, 300 < 750, so the
            // message reports 450 ms left and the timestamp is not updated.
            if (now - last < cfg.cooldownMs) {
                player.sendMessage(cfg.msgCooldown(cfg.cooldownMs - (now - last)));
                return;
            }
            lastUse.put(player.getUniqueId(), now);
        }

        // Cancelling stops the click's normal effect, such as using the clicked block.
        event.setCancelled(true);

        Snowball projectile = player.launchProjectile(Snowball.class);
        // Makes the snowball render as a slime ball.
        projectile.setItem(new ItemStack(Material.SLIME_BALL));

        PersistentDataContainer pdc = projectile.getPersistentDataContainer();
        pdc.set(keySlime, PersistentDataType.BYTE, (byte) 1);
        pdc.set(keyShooter, PersistentDataType.STRING, player.getUniqueId().toString());
        pdc.set(keyBounces, PersistentDataType.INTEGER, 0);

        if (cfg.consumeItem) {
            item.setAmount(item.getAmount() - 1);
        }
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        if (!(event.getEntity() instanceof Snowball snowball)) return;

        PersistentDataContainer pdc = snowball.getPersistentDataContainer();
        // Only snowballs tagged at launch or by respawn are handled; ordinary snowballs are left
        // alone.
        if (!pdc.has(keySlime, PersistentDataType.BYTE)) return;
        if (!cfg.enabled) return;

        // Slowness
        if (cfg.applySlowness && event.getHitEntity() instanceof Player target) {
            target.addPotionEffect(new PotionEffect(
                    PotionEffectType.SLOWNESS,
                    cfg.slowDurationTicks,
                    cfg.slowAmplifier,
                    false, true, true
            ));
        }

        if (!cfg.bounceEnabled) return;


        boolean hitBlock = event.getHitBlock() != null;
        boolean hitEntity = event.getHitEntity() != null;
        if (!hitBlock && !hitEntity) return;

        // Bounce cap
        int bounces = pdc.getOrDefault(keyBounces, PersistentDataType.INTEGER, 0);
        // Ends the chain once the cap is reached, whatever the speed.
        if (bounces >= MAX_BOUNCES) return;

        Vector v = snowball.getVelocity();
        Vector newVel = v.clone();

        // A block hit reflects the velocity component along the face normal. For example, (0.5,
        // -0.8, 0) hitting an UP face becomes (0.5, 0.8, 0), and damping of 0.9 then gives (0.45,
        // 0.72, 0).
        if (hitBlock) {
            BlockFace face = event.getHitBlockFace();
            if (face != null) {
                switch (face) {
                    case UP, DOWN -> newVel.setY(-newVel.getY());
                    case NORTH, SOUTH -> newVel.setZ(-newVel.getZ());
                    case EAST, WEST -> newVel.setX(-newVel.getX());
                    // Faces other than the six axis faces, and a missing face, fall back to a
                    // vertical flip.
                    default -> newVel.setY(-newVel.getY());
                }
            } else {
                newVel.setY(-newVel.getY());
            }
        } else {
            Entity hit = event.getHitEntity();
            // An entity hit sends the ball straight away from the entity's location at the
            // incoming speed. If the two points nearly coincide, the reversed incoming velocity
            // gives the direction instead.
            Vector away = snowball.getLocation().toVector().subtract(hit.getLocation().toVector());
            if (away.lengthSquared() < 1.0E-6) away = v.clone().multiply(-1);
            away.normalize();
            newVel = away.multiply(v.length());
        }

        newVel.multiply(cfg.bounceDamping);

        // Kill tiny vertical wobble
        if (cfg.killSmallYEnabled && Math.abs(newVel.getY()) < cfg.yThreshold) {
            newVel.setY(0);
        }

        // If nearly stopped, stop the bouncing
        if (newVel.length() < cfg.minSpeed) {
            return;
        }

        // The counter is passed one higher, so the new snowball carries it and the cap holds.
        respawn(snowball, pdc, newVel, bounces + 1);
    }

    private void respawn(Snowball old, PersistentDataContainer oldPdc, Vector vel, int newBounceCount) {
        String shooterStr = oldPdc.get(keyShooter, PersistentDataType.STRING);

        World world = old.getWorld();

        // The spawn point moves 0.15 blocks along the new velocity so the new snowball starts
        // clear of the surface it hit. A near-zero velocity gets no offset, since normalizing it
        // would divide by zero.
        Vector offset = vel.clone();
        if (offset.lengthSquared() > 1.0E-6) {
            offset.normalize().multiply(0.15);
        } else {
            offset.zero();
        }

        Location spawnLoc = old.getLocation().clone().add(offset);

        // The spawn runs on the next server tick, after the hit event has finished; the location
        // and velocity were captured at hit time.
        plugin.getServer().getScheduler().runTask(plugin, () -> {
            // The consumer runs before the entity is added to the world, so the item, velocity and
            // tags are set before it first ticks.
            world.spawn(spawnLoc, Snowball.class, s -> {
                s.setItem(new ItemStack(Material.SLIME_BALL));
                s.setVelocity(vel);

                PersistentDataContainer npdc = s.getPersistentDataContainer();
                npdc.set(keySlime, PersistentDataType.BYTE, (byte) 1);
                npdc.set(keyBounces, PersistentDataType.INTEGER, newBounceCount);

                if (shooterStr != null) {
                    npdc.set(keyShooter, PersistentDataType.STRING, shooterStr);
                    try {
                        // The shooter is restored only if that player is online; an unparsable
                        // string is ignored, and the snowball stays tagged but has no shooter.
                        UUID shooterId = UUID.fromString(shooterStr);
                        Player shooter = plugin.getServer().getPlayer(shooterId);
                        if (shooter != null) s.setShooter(shooter);
                    } catch (IllegalArgumentException ignored) {}
                }
            });
        });
    }
}
