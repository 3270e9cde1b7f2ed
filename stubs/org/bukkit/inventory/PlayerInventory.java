package org.bukkit.inventory;

// Stand-in for Bukkit's PlayerInventory.
public class PlayerInventory {

    private ItemStack mainHand;

    /**
     * Gives null when nothing was set, where Bukkit gives an air stack.
     */
    public ItemStack getItemInMainHand() { return mainHand; }
    public void setItemInMainHand(ItemStack item) { mainHand = item; }
}
