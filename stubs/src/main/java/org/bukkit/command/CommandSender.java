// Stand-in for the Bukkit API: who runs a command; prints and keeps all it gets.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> received = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public List<String> getReceived() {
        return received;
    }

    /**
     * Only names added here count; Bukkit also applies op status and permission defaults.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        receive(message);
    }

    protected void receive(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }
}
