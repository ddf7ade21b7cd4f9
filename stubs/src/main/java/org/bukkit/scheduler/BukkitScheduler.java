// Stand-in for the Bukkit API: runs the tasks on the ticks that the server counts, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(Runnable runnable, long start, long period) {
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long tick;
    private int lastId;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        tasks.put(++lastId, new Task(runnable, tick + Math.max(1, delay), Math.max(1, period)));
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    public boolean hasTasks() {
        return !tasks.isEmpty();
    }

    // Counts one tick and runs the tasks due on it
    public void tick() {
        tick++;
        for (int id : new ArrayList<>(tasks.keySet())) {
            Task task = tasks.get(id);
            if (task != null && tick >= task.start && (tick - task.start) % task.period == 0) task.runnable.run();
        }
    }
}
