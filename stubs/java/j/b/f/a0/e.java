// Stand-in for Firebase Remote Config (shrunk name): the background step that applies new settings.
package j.b.f.a0;

import java.util.concurrent.Callable;

public final class e implements Callable<Void> {
    private final g_2 config;
    private final l_2 settings;

    public e(g_2 config, l_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
