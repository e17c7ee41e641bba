// Stand-in for Forge's FMLPaths: only what this mod calls.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    /** System property rsmc.gameDir, default the working directory. */
    GAMEDIR,
    /** GAMEDIR/config, created on get(). */
    CONFIGDIR;

    public Path get() {
        Path game = Path.of(System.getProperty("rsmc.gameDir", ".")).toAbsolutePath().normalize();
        if (this == GAMEDIR) return game;
        Path dir = game.resolve("config");
        try { Files.createDirectories(dir); } catch (IOException e) { throw new UncheckedIOException(e); }
        return dir;
    }
}
