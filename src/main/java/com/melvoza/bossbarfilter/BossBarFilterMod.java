/*
 * Client entry point that loads the filter settings at startup and logs the entry count.
 */
package com.melvoza.bossbarfilter;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BossBarFilterMod implements ClientModInitializer {
    public static final String MOD_ID = "bossbarbegone";
    public static final Logger LOGGER = LoggerFactory.getLogger("Boss Bar Begone");

    @Override
    public void onInitializeClient() {
        BossBarFilterConfig.load();
        // Runs after load, so the count reflects the file just read or created.
        LOGGER.info("[Boss Bar Begone] Loaded {} hidden boss bar names", BossBarFilterConfig.getHiddenNames().size());
    }
}
