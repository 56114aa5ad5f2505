// Stand-in for Firebase Remote Config (shrunk name): serves the defaults it was given; there is no server, so fetching brings nothing new.
package j.b.f.a0;

import android.content.Context;

import j.b.b.b.j.i_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class g_2 {
    public final Context a;
    /** Background executor for the config's work. */
    public final ExecutorService c = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    /** The defaults. */
    public final j.b.f.a0.r.d f = new j.b.f.a0.r.d();
    volatile l_2 settings;

    g_2(Context context) {
        this.a = context;
    }

    /** Fetches and activates. With no server nothing new is fetched, so the task succeeds with false (nothing changed). */
    public i_2<Boolean> a() {
        return j.b.b.b.c.l_2.d(c, () -> Boolean.FALSE);
    }

    /** The value for the key: from the defaults, or "" when there is none. */
    public String c(String key) {
        j.b.f.a0.r.f defaults = f.b();
        return defaults == null ? "" : defaults.b.optString(key, "");
    }
}
