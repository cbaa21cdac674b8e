package net.minecraft.server.v1_13_R2;

/**
 * One sound event. It keeps the key it was made from, so that a caller holding one can see which
 * sound it is.
 */
public class SoundEffect {

    private final MinecraftKey key;

    public SoundEffect(MinecraftKey key) {
        this.key = key;
    }

    public MinecraftKey getKey() {
        return key;
    }
}
