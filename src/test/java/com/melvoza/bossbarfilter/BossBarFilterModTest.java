/*
 * Runs the stub client start with a chosen config file and boss bar packets, then checks the
 * printed names of shown bars and what is left on disk.
 */
package com.melvoza.bossbarfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.Test;

public class BossBarFilterModTest {
    /**
     * This path is relative to the working directory, the same "config" folder the FabricLoader
     * stub hands the mod.
     */
    private static final Path CONFIG = Path.of("config", "bossbarbegone.json");

    private static String startWithConfig(String config, String... packets) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.writeString(CONFIG, config);
        return start(packets);
    }

    private static String start(String... packets) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(packets);
        } finally {
            System.setOut(out);
        }
        // Lines are turned into "\n" so the expected strings hold on any platform; each packet
        // prints one line, which is empty when no bar is shown.
        return printed.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void firstStartWritesSampleNameAndHidesIt() throws Exception {
        // The first bar prints an empty line, so the sample name hides it despite the different
        // case and the trailing " 2".
        assertEquals("\nThe Wither\n", startWithConfig(null, "a EXAMPLE BOSS NAME 2", "b The Wither"));
        assertTrue(Files.readString(CONFIG).contains("\"Example Boss Name\""));
    }

    @Test
    public void listedNamesAreGoneAfterEachPacket() throws Exception {
        // The blank entry hides nothing, as "Ender Dragon" shows, and renaming bar b to "Wither
        // Storm" hides it again.
        assertEquals("\nEnder Dragon\n\n", startWithConfig("{\"hidden_names\": [\"wither\", \" \"]}",
                "a The Wither", "b Ender Dragon", "b Wither Storm"));
        assertFalse(BossBarFilterConfig.shouldHide(null));
    }

    @Test
    public void emptyOrMalformedFileOrMissingListHidesNothingAndIsLeftAlone() throws Exception {
        for (String config : new String[] {"", "{}", "{"}) {
            assertEquals("The Wither\n", startWithConfig(config, "a The Wither"));
            assertEquals(config, Files.readString(CONFIG));
        }
    }

    @Test
    public void unreadableConfigGivesNoNamesAndWritesNothing() throws Exception {
        // This start loads "wither", so the later start that still shows "The Wither" proves a
        // failed read drops names loaded before.
        startWithConfig("{\"hidden_names\": [\"wither\"]}");
        Files.delete(CONFIG);
        Files.createDirectory(CONFIG);
        try {
            assertEquals("The Wither\n", start("a The Wither"));
            assertTrue(Files.isDirectory(CONFIG));
        } finally {
            Files.delete(CONFIG);
        }
    }
}
