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
        show(host, n++, "start");
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isBlank()) continue;
            host.step(step.trim());
            show(host, n++, step.trim());
        }
    }

    private static void show(Host host, int n, String title) throws Exception {
        System.out.println("=== " + title + "\n" + host.screen());
        host.savePng("target/screen-" + n + ".png");
    }
}
