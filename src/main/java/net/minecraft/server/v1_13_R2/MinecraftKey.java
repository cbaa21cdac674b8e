package net.minecraft.server.v1_13_R2;

/**
 * A registry key. Two keys made from the same string are equal; the string is kept and compared
 * exactly as given, with no trimming or case change.
 */
public class MinecraftKey {

    private final String key;

    public MinecraftKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MinecraftKey && key.equals(((MinecraftKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
