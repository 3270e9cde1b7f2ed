package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

// Stand-in for Bukkit's PlayerInteractEvent; nothing here to cancel.
public record PlayerInteractEvent(Player getPlayer, String getAction, EquipmentSlot getHand) {

    public void setCancelled(boolean cancel) {}
}
