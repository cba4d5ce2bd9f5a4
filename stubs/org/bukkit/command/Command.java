// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.command;

public abstract class Command {
    private String usage = "";

    /** What the server prints when the executor returns false; plugin.yml's usage, else "/" and the name. */
    public String getUsage() {
        return usage;
    }

    public Command setUsage(String usage) {
        this.usage = usage;
        return this;
    }
}
