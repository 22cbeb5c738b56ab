package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * Settings that the tests' activities read instead of the app's resources, and waiting for the
 * app's network callbacks.
 */
public final class Settings {
    /** Resource id to its value: a String, or a String[] for an array. Cleared after each test. */
    public static final Map<Integer, Object> overrides = new HashMap<>();

    private Settings() {
    }

    private static final Map<Resources, Resources> applied = new WeakHashMap<>();

    /** The activity's resources with the overrides, made once for each. */
    public static Resources apply(Resources base) {
        return applied.computeIfAbsent(base, b -> new Resources(b.getAssets(), b.getDisplayMetrics(), b.getConfiguration()) {
            @Override
            public String getString(int id) {
                return overrides.containsKey(id) ? (String) overrides.get(id) : super.getString(id);
            }

            @Override
            public String[] getStringArray(int id) {
                return overrides.containsKey(id) ? (String[]) overrides.get(id) : super.getStringArray(id);
            }
        });
    }

    /** Runs the main looper until the condition holds, for 20 seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
