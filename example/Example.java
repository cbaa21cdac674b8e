import net.minecraft.server.v1_13_R2.DispenserRegistry;
import net.minecraft.server.v1_13_R2.SoundEffects;

/**
 * Does the host's part: runs the bootstrap, then reads a few sounds and prints their keys.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        DispenserRegistry.bootstrap();
        System.out.println(SoundEffects.BLOCK_ANVIL_BREAK.getKey());
        System.out.println(SoundEffects.MUSIC_DISC_11.getKey());
        System.out.println(SoundEffects.ENTITY_ZOMBIE_VILLAGER_CURE.getKey());
        System.out.println(SoundEffects.AMBIENT_UNDERWATER_LOOP_ADDITIONS_ULTRA_RARE.getKey());
    }
}
