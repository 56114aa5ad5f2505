// Stand-in for Firebase Remote Config's component (shrunk name): one remote config per namespace.
package j.b.f.a0;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class p_2 {
    private final Context context;
    private final Map<String, g_2> configs = new HashMap<>();

    public p_2(Context context) {
        this.context = context;
    }

    public synchronized g_2 b(String namespace) {
        g_2 config = configs.get(namespace);
        if (config == null) {
            config = new g_2(context);
            configs.put(namespace, config);
        }
        return config;
    }
}
