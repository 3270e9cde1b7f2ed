package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for Bukkit's ItemStack; an empty stack is air.
public class ItemStack {

    private final Material type;
    private int amount;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return amount > 0 ? type : Material.AIR; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
}
