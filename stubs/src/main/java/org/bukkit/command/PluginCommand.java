// Stand-in for Bukkit's PluginCommand (not the real Bukkit): a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** As on a real server, a command whose executor returns false sends its usage, "/<name>". */
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        boolean success = executor.onCommand(sender, this, commandLabel, args);
        if (!success) {
            sender.sendMessage("/" + getName());
        }
        return success;
    }
}
