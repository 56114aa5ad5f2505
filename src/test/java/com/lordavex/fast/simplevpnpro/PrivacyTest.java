/*
 * Taps the privacy screen's policy link in two setups. With checkActivities on, a started intent
 * must resolve to a registered activity. The first test therefore registers a browser activity
 * with an https VIEW filter and expects the VIEW intent on screen. The second registers none and
 * expects the app's toast while the privacy screen stays current.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the policy link (Accept is in LaunchTest). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Test
    public void policyLinkOpensTheBrowser() throws Exception {
        Host.backend();
        Host h = new Host().launch(null);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(h.app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(h.app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(h.app).checkActivities(true);
        h.step("tap:policy_link");
        // endsWith requires the VIEW intent to be the last entry on the screen.
        assertTrue(h.screen().endsWith("[intent] android.intent.action.VIEW https://app-privacy.example/policy\n"));
    }

    @Test
    public void policyLinkShowsToastWhenNothingOpensIt() throws Exception {
        Host.backend();
        Host h = new Host().launch(null);
        shadowOf(h.app).checkActivities(true);
        h.step("tap:policy_link");
        String screen = h.screen();
        assertTrue(screen.startsWith("[PrivacyActivity]"));
        assertTrue(screen.contains("[toast] No app found to open the privacy policy"));
    }
}
