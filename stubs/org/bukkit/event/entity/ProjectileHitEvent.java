package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;

// Stand-in for Bukkit's ProjectileHitEvent; the hit block is given by its location.
public record ProjectileHitEvent(Entity getEntity, Entity getHitEntity, Location getHitBlock, BlockFace getHitBlockFace) {}
