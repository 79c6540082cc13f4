// Stand-in for Bukkit's Command (not the real Bukkit): what an executor is handed, with its name.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
