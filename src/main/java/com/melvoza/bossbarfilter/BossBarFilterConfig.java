/*
 * Keeps a static list of name fragments, read from a pretty-printed JSON file in the loader's
 * config directory, and answers whether a boss bar title should be hidden. Until load runs, the
 * list is empty and nothing is hidden. Matching is a case-insensitive substring test.
 */
package com.melvoza.bossbarfilter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class BossBarFilterConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("bossbarbegone.json");

    /**
     * Shared state that load replaces as a whole.
     */
    private static ConfigData config = new ConfigData();

    private static class ConfigData {
        List<String> hidden_names = new ArrayList<>();
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                config = GSON.fromJson(json, ConfigData.class);
                // An empty file makes fromJson return null, and an explicit null list leaves the
                // field null; both fall back to an empty list.
                if (config == null) config = new ConfigData();
                if (config.hidden_names == null) config.hidden_names = new ArrayList<>();
            } catch (IOException | JsonParseException e) {
                BossBarFilterMod.LOGGER.error("[Boss Bar Begone] Failed to load config", e);
                // On a read or parse failure the defaults are used but not saved, so the unreadable
                // file is left as it is.
                config = new ConfigData();
            }
        } else {
            // Create default config
            config = new ConfigData();
            // This sample entry is active once written, so any title containing it is hidden.
            config.hidden_names.add("Example Boss Name");
            save();
        }
    }

    public static void save() {
        try {
            // A failed write is only logged, and the in-memory settings stay in use.
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            BossBarFilterMod.LOGGER.error("[Boss Bar Begone] Failed to save config", e);
        }
    }

    public static List<String> getHiddenNames() {
        // Returns the live list, so changes to it affect shouldHide and the next save.
        return config.hidden_names;
    }

    public static boolean shouldHide(String bossBarName) {
        if (bossBarName == null || config.hidden_names.isEmpty()) {
            return false;
        }

        // For example, the title "Dark Lord" and the entry "lord" give "dark lord", which contains
        // "lord", so the bar is hidden.
        String lowerName = bossBarName.toLowerCase();
        for (String name : config.hidden_names) {
            // Blank entries are skipped, because an empty fragment would match every title.
            if (name != null && !name.trim().isEmpty() && lowerName.contains(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
