/*
 * Process-wide registry of maps keyed by strings, reached through a lazily created singleton;
 * buildKey forms the dsp|slotId keys.
 */
package app.mediation;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter registry.
 */
public class AdapterRegistry {
    public Map<String, Class<? extends BaseAdapter>> adapterClasses = new HashMap<>();
    public Map<String, String> adapterNames = new HashMap<>();

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    public volatile static AdapterRegistry instance;

    @NonNull
    public static AdapterRegistry getInstance() {
        if (instance == null) {
            synchronized (AdapterRegistry.class) {
                if (instance == null) {
                    instance = new AdapterRegistry();
                }
            }
        }
        return instance;
    }

    @NonNull
    public final String buildKey(String dsp, String slotId) {
        // For example, dsp a and slot 7 give a|7.
        return String.format("%s|%s", dsp, slotId);
    }


}
