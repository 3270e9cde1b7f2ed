/*
 * Entry point that writes the default config if it is missing, builds one Settings object and
 * registers the slime ball listener with it. It also answers the funcysslimeball command with a
 * help list and the reload and donate subcommands.
 */
package com.norralin.funcysSlimeBallsV26;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class FuncysSlimeBallsV26 extends JavaPlugin {

    private Settings settings;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml into the data folder if it is not there yet; Settings,
        // built next, reads it.
        saveDefaultConfig();
        settings = new Settings(this);

        // The listener keeps this same Settings instance, so a later reload through the command
        // changes what it reads.
        getServer().getPluginManager().registerEvents(
                new SlimeballListener(this, settings), this
        );
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for other command names lets Bukkit show the usage text; every handled
        // path returns true so no usage is shown.
        if (!command.getName().equalsIgnoreCase("funcysslimeball")) return false;

        if (args.length == 0) {
            sender.sendMessage("§afuncy's Slime ball Commands:");
            sender.sendMessage("§7/funcysslimeball reload");
            sender.sendMessage("§7/funcysslimeball donate");
            return true;
        }

        if (args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("funcysslimeball.reload")) {
                sender.sendMessage("§cYou do not have permission.");
                return true;
            }
            reloadConfig();
            // Settings.reload re-reads config.yml and messages.yml into the shared instance that
            // the listener holds.
            settings.reload();
            sender.sendMessage(settings.msgReloaded());
            return true;
        }

        if (args[0].equalsIgnoreCase("donate")) {
            sender.sendMessage("§aSupport the plugin development:");
            sender.sendMessage("§7Buy Me A Coffee: https://buymeacoffee.com/sampleauthor");
            sender.sendMessage("§7Paypal: https://paypal.me/sampleauthor");
            return true;
        }

        sender.sendMessage("§cUnknown subcommand.");
        return true;
    }
}
