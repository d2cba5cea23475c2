// Stand-in for Fabric Loader: the config folder is "config" under the working directory (the game folder).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        // Each call gives a new instance here, unlike Fabric Loader, which returns one shared
        // instance.
        return new FabricLoader() {};
    }

    default Path getConfigDir() {
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }
}
