package net.minecraft.server.v1_13_R2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The bootstrap. It fills the registries, and classes such as SoundEffects check that it has run
 * before they read from them.
 */
public class DispenserRegistry {

    private static boolean bootstrapped;

    // Whether bootstrap() has finished
    public static boolean a() {
        return bootstrapped;
    }

    // Registers one SoundEffect per key in the sound list, /sounds.txt with one key per line, and
    // only then marks the bootstrap as done; once done, a later call changes nothing
    public static void bootstrap() throws IOException {
        if (bootstrapped) return;
        try (InputStream in = DispenserRegistry.class.getResourceAsStream("/sounds.txt")) {
            new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().forEach(line -> {
                MinecraftKey key = new MinecraftKey(line);
                IRegistry.SOUND_EVENT.register(key, new SoundEffect(key));
            });
        }
        bootstrapped = true;
    }
}
