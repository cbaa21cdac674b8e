package net.minecraft.server.v1_13_R2;

/**
 * Maps keys to registered entries. A key that was never registered gives null, never a made-up
 * entry, which is what lets SoundEffects report a missing key.
 */
public interface IRegistry<T> {

    // Filled by DispenserRegistry.bootstrap() and read by SoundEffects
    RegistryMap<SoundEffect> SOUND_EVENT = new RegistryMap<>();

    // Returns the entry registered under the key, or null if there is none
    T get(MinecraftKey key);
}
