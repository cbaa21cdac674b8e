/*
 * Checks how the SoundEffects constants depend on the bootstrap: after
 * DispenserRegistry.bootstrap() they are the very objects in IRegistry.SOUND_EVENT, and reading
 * them too early or with a sound missing from the list fails class initialization. The last two
 * tests load the classes again in a separate class loader, so their statics, the bootstrapped flag
 * and the registry start empty, apart from what the shared JVM run already set.
 */
package net.minecraft.server.v1_13_R2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoundEffectsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // The built classes, loaded anew so that SoundEffects initializes again; a folder placed
    // first can hold its own sound list
    private static ClassLoader freshLoader(URL... first) {
        URL classes = SoundEffects.class.getProtectionDomain().getCodeSource().getLocation();
        URL[] urls = Arrays.copyOf(first, first.length + 1);
        urls[first.length] = classes;
        // A null parent keeps these classes from being found through the test's own loader, and
        // URLs are searched in order, so a sounds.txt in a folder given first replaces the built
        // one.
        return new URLClassLoader(urls, null);
    }

    /**
     * Reading a static field starts SoundEffects' initialization in that loader if it has not run
     * yet.
     */
    private static Object read(ClassLoader loader, String field) throws Exception {
        return loader.loadClass(SoundEffects.class.getName()).getField(field).get(null);
    }

    @Test
    public void constantsAreTheRegisteredSoundsAfterBootstrap() throws Exception {
        DispenserRegistry.bootstrap();
        // assertSame, not assertEquals, because each constant must be the instance held in the
        // registry.
        assertSame(IRegistry.SOUND_EVENT.get(new MinecraftKey("item.armor.equip_chain")), SoundEffects.ITEM_ARMOR_EQUIP_CHAIN);
        assertSame(IRegistry.SOUND_EVENT.get(new MinecraftKey("music_disc.11")), SoundEffects.MUSIC_DISC_11);
        assertSame(IRegistry.SOUND_EVENT.get(new MinecraftKey("entity.parrot.imitate.elder_guardian")), SoundEffects.ENTITY_PARROT_IMITATE_ELDER_GUARDIAN);
        assertSame(IRegistry.SOUND_EVENT.get(new MinecraftKey("weather.rain.above")), SoundEffects.WEATHER_RAIN_ABOVE);
        assertEquals("weather.rain.above", SoundEffects.WEATHER_RAIN_ABOVE.getKey().toString());
        // Keys match exactly as given
        assertNull(IRegistry.SOUND_EVENT.get(new MinecraftKey("Weather.rain.above")));
        // Every public field must be set, so no constant is left null after initialization.
        for (Field field : SoundEffects.class.getFields()) {
            assertNotNull(field.getName(), field.get(null));
        }
        // A second bootstrap leaves the registered sounds as they are
        DispenserRegistry.bootstrap();
        assertSame(IRegistry.SOUND_EVENT.get(new MinecraftKey("weather.rain.above")), SoundEffects.WEATHER_RAIN_ABOVE);
    }

    @Test
    public void readBeforeBootstrapFailsForGood() throws Exception {
        ClassLoader loader = freshLoader();
        try {
            read(loader, "BLOCK_ANVIL_BREAK");
            fail();
        } catch (ExceptionInInitializerError e) {
            assertEquals(RuntimeException.class, e.getCause().getClass());
            assertEquals("Accessed Sounds before Bootstrap!", e.getCause().getMessage());
        }
        // The loader's own DispenserRegistry is a different class from the one used above, with
        // its own flag, so it is bootstrapped here by reflection.
        loader.loadClass(DispenserRegistry.class.getName()).getMethod("bootstrap").invoke(null);
        try {
            read(loader, "BLOCK_ANVIL_BREAK");
            fail();
        } catch (NoClassDefFoundError e) {
            // expected: the class is not initialized again, even after the bootstrap
        }
    }

    @Test
    public void keyMissingFromSoundListFailsInitialization() throws Exception {
        File list = folder.newFile("sounds.txt");
        String full = new String(SoundEffects.class.getResourceAsStream("/sounds.txt").readAllBytes(), StandardCharsets.UTF_8);
        Files.writeString(list.toPath(), full.replace("weather.rain.above\n", ""));
        // The edited list misses one key, so initialization fails on that key.
        ClassLoader loader = freshLoader(folder.getRoot().toURI().toURL());
        loader.loadClass(DispenserRegistry.class.getName()).getMethod("bootstrap").invoke(null);
        try {
            // Reading any single constant runs the whole initializer, so this failure names
            // weather.rain.above.
            read(loader, "BLOCK_ANVIL_BREAK");
            fail();
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
            assertEquals("Invalid Sound requested: weather.rain.above", e.getCause().getMessage());
        }
    }
}
