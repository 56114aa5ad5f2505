package host;

import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots the app with the backend stand-in, prints each screen it reaches and saves it as
 * target/screen-N.png. Steps come from -Dsteps (comma separated, see Host.step); an extra
 * "&lt;package&gt;.connectLimitState" from -DconnectLimitState.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        Host.backend();
        Host host = new Host();
        Intent extras = new Intent();
        String limit = System.getProperty("connectLimitState");
        if (limit != null) extras.putExtra(host.app.getPackageName() + ".connectLimitState", limit);
        host.launch(extras);
        new File("target").mkdirs();
        int n = 0;
        if (!show(host, n++, "start")) return;
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isBlank()) continue;
            host.step(step.trim());
            if (!show(host, n++, step.trim())) return;
        }
    }

    /** Prints the screen and saves its picture; false once the app has closed (then the run ends). */
    private static boolean show(Host host, int n, String title) throws Exception {
        System.out.println("=== " + title + "\n" + host.screen());
        if (host.current() == null) return false;
        host.savePng("target/screen-" + n + ".png");
        return true;
    }
}
