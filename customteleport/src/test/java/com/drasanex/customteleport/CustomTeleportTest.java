/*
 * Drives the plugin through the stub Server: each test builds a fresh server, enables the plugin
 * into a temporary folder and joins alice, then types lines with run and advances the scheduler
 * with ticks before checking her location, the lines she received, pending tasks and registered
 * permissions.
 */
package com.drasanex.customteleport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasanex.customteleport.utils.Variable;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomTeleportTest {
    /**
     * World is a record, so this equals the stub server's world, which is also named world.
     */
    private static final Location SPAWN = new Location(new World("world"), 0.5, 64, 0.5);

    @TempDir
    File folder;
    Server server;
    Player alice;

    // Enables the plugin as the server's start does
    @BeforeEach
    void enable() throws Exception {
        server = new Server();
        // The plugin's data folder becomes folder/CustomTeleport, after the name in its
        // plugin.yml.
        server.enable(getClass().getClassLoader(), folder);
        alice = server.join("alice");
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.getScheduler().tick();
    }

    @Test
    void startWritesTheDefaultFilesAndRegistersTheCommands() {
        assertTrue(new File(folder, "CustomTeleport/location.json").isFile());
        assertTrue(new File(folder, "CustomTeleport/msg.yml").isFile());
        // The command answers under the customteleport prefix as well as under its plain label.
        assertTrue(server.run("alice /customteleport:spawn"));
        assertTrue(server.run("alice /vip"));
    }

    @Test
    void startRegistersThePermissionsAndStopRemovesThem() throws Exception {
        assertNotNull(server.getPluginManager().getPermission("customtp.vip"));
        assertNotNull(server.getPluginManager().getPermission("customtp.nocd"));
        // Two locations share permission p, so the next enable would throw from the stub's
        // addPermission if p were added twice.
        Files.writeString(new File(folder, "CustomTeleport/location.json").toPath(), "[{\"name\":\"a\",\"permission\":\"p\"},{\"name\":\"b\",\"permission\":\"p\"}]");
        CustomTeleport.getPlugin(CustomTeleport.class).onDisable();
        assertNull(server.getPluginManager().getPermission("customtp.vip"));
        server.enable(getClass().getClassLoader(), folder);
        assertNotNull(server.getPluginManager().getPermission("customtp.p"));
    }

    @Test
    void commandCountsDownThenTeleports() {
        Location start = alice.getLocation();
        server.run("alice /spawn");
        // Sixty ticks in, alice has not moved and her fifth line is the title for 1; the 61st tick
        // teleports her and sends the particle line.
        ticks(60);
        assertEquals(start, alice.getLocation());
        assertEquals("title " + String.format(Variable.getMsg("teleportin_in"), 1), alice.getReceived().get(4));
        ticks(1);
        assertEquals(SPAWN, alice.getLocation());
        assertEquals("particle PORTAL 100", alice.getReceived().get(7));
    }

    @Test
    void countdownEndsWithTheTeleport() {
        server.run("alice /spawn");
        // 200 ticks run well past the 61-tick countdown: nine lines in all, and its repeating task
        // is gone until the next command.
        ticks(200);
        assertEquals(9, alice.getReceived().size());
        assertFalse(server.getScheduler().hasTasks());
        server.run("alice /spawn");
        assertTrue(server.getScheduler().hasTasks());
    }

    @Test
    void noCooldownPermissionTeleportsAtOnce() {
        // Holding customtp.nocd, the teleport happens inside the command, with no tick.
        server.run("alice +customtp.nocd");
        server.run("alice /spawn");
        assertEquals(SPAWN, alice.getLocation());
    }

    @Test
    void locationWithPermissionNeedsIt() {
        server.run("alice /vip");
        ticks(200);
        // Without customtp.vip the only line is no_permission, and no countdown runs even after
        // 200 ticks.
        assertEquals(List.of(Variable.getMsg("no_permission")), alice.getReceived());
        server.run("alice +customtp.vip");
        server.run("alice /vip");
        // 101 ticks are enough to finish the vip countdown.
        ticks(101);
        assertEquals(new Location(SPAWN.world(), 100.5, 70, -50.5), alice.getLocation());
    }

    @Test
    void secondCommandWaitsForTheFirstCountdown() {
        server.run("alice /spawn");
        ticks(30);
        server.run("alice /spawn");
        // At tick 30 the second command only answers already_in_qq; the first countdown still ends
        // at tick 61 (30 + 31).
        assertEquals(Variable.getMsg("already_in_qq"), alice.getReceived().get(alice.getReceived().size() - 1));
        ticks(31);
        assertEquals(SPAWN, alice.getLocation());
    }

    @Test
    void consoleIsRefused() {
        server.run("console /spawn");
        // The console gets exactly one line, the refusal.
        assertEquals(List.of("Only player can do this command!"), server.getConsoleSender().getReceived());
    }

    @Test
    void editedLocationFileIsKeptAtNextStart() throws Exception {
        // Replacing location.json before a restart leaves only home: enable builds a fresh Server,
        // so the spawn command is unknown.
        Files.writeString(new File(folder, "CustomTeleport/location.json").toPath(), "[{\"name\":\"home\",\"world\":\"world\"}]");
        enable();
        assertTrue(server.run("alice /home"));
        assertFalse(server.run("alice /spawn"));
    }
}
