package net.minecraft.server.v1_13_R2;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry kept in a map. Entries exist only once they are registered.
 */
public class RegistryMap<T> implements IRegistry<T> {

    private final Map<MinecraftKey, T> entries = new HashMap<>();

    // Stores the entry under the key, replacing any entry already there
    public void register(MinecraftKey key, T value) {
        entries.put(key, value);
    }

    @Override
    public T get(MinecraftKey key) {
        return entries.get(key);
    }
}
