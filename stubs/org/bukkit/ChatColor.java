/*
 * Only lowercase codes become § here; Bukkit also accepts uppercase ones.
 */
package org.bukkit;

// Stand-in for Bukkit's ChatColor.
public final class ChatColor {

    public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll(alt + "(?=[0-9a-fk-orx])", "§"); }
}
