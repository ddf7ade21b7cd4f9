/*
 * Loads location.json with Jackson into a set of LocationJSON entries and msg.yml as YAML
 * messages. The constructor creates the data folder and any missing file from the bundled default,
 * then parses both; reload can re-read them later.
 */
package com.drasanex.customteleport.utils.config;

import com.drasanex.customteleport.CustomTeleport;
import com.drasanex.customteleport.data.LocationJSON;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

import lombok.Data;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private final CustomTeleport plugin;
    private File msgfile;
    private File locationfile;
    private HashSet<LocationJSON> locations;
    private YamlConfiguration msg;


    public Config(CustomTeleport plugin) {
        this.plugin = plugin;
        setup();
    }

    public void reload() {
        try {
            ObjectMapper mapper = new ObjectMapper();
            locations = mapper.readValue(locationfile, new TypeReference<HashSet<LocationJSON>>() {
            });
        } catch (IOException e) {
            // If location.json cannot be read or parsed, locations keeps its previous value, which
            // is null on the first load, and the messages are still loaded.
            e.printStackTrace();
        }
        msg = YamlConfiguration.loadConfiguration(msgfile);
    }

    private void setup() {
        if (!plugin.getDataFolder().exists()) plugin.getDataFolder().mkdir();

        locationfile = setupFile("location.json");
        msgfile = setupFile("msg.yml");

        reload();
    }
    private File setupFile(String name) {
        File file = new File(plugin.getDataFolder(), name);
        if (!file.exists()) {
            try {
                file.createNewFile();
                // createNewFile makes an empty file, and saveResource with replace set to true
                // then overwrites it with the bundled default of the same name.
                plugin.saveResource(name, true);
            } catch (IOException e) {
                // On failure only a log line is written, and the path is still returned.
                Bukkit.getLogger().info(ChatColor.RED + "Could not create the " + name + " file");
            }
        }
        return file;
    }

    public HashSet<LocationJSON> getLocations() {
        return locations;
    }


    public YamlConfiguration getMsg() {
        return msg;
    }

    //<editor-fold desc="JSON VARIABLES">
    @Data
    public static class ConfigJSON {
        int home_cd, max_homes, tpa_cd;
    }
    //</editor-fold>
}
