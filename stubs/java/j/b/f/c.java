// Stand-in for Firebase's app (shrunk name): the default app, set up from the application context, holding its components.
package j.b.f;

import android.content.Context;

import j.b.f.a0.p_2;

import java.util.HashMap;
import java.util.Map;

public final class c {
    private static c instance;

    public final Components d_4;

    private c(Context context) {
        this.d_4 = new Components();
        this.d_4.components.put(p_2.class, new p_2(context));
    }

    /** Sets up the default app once. */
    public static synchronized c e(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new c(app != null ? app : context);
        }
        return instance;
    }

    /** The default app. */
    public static synchronized c b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** Checks that this app is still the default one. */
    public void a() {
        synchronized (c.class) {
            if (instance != this) throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) throw new IllegalArgumentException("No component for " + type.getName());
            return type.cast(component);
        }
    }
}
