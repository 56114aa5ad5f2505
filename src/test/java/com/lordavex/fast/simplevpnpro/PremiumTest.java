/*
 * Covers the premium screen and the stored expiry: the subscription buttons built while billing is
 * still connecting, a buy attempt with no store, and an unexpired expiry that hides ads and shows
 * the congratulation. Purchase-history checks at launch are covered too. The expiry lives in the
 * Setting table under PREMIUM_EXPIRES and is written through LocationsTest.db() before launching.
 * For the history checks, a fake store service is registered so that the app's billing bind
 * reaches a Binder that answers every call with a bundle.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.lordavex.fast.simplevpnpro.entities.Setting;
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;
import host.Host;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PremiumTest {
    private static final String EXPIRES = SettingKeys.Companion.getPREMIUM_EXPIRES();

    @Test
    public void subscriptionsShowWhileBillingWaitsAndBuyWithoutStoreFails() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button").step("tap:no_ads_button");
        // With no store to bind, the progress bar stays visible and the button container stays
        // gone, though its three buttons already exist.
        assertTrue(h.current().findViewById(R.id.progress_bar).isShown());
        ViewGroup buttons = h.current().findViewById(R.id.buttons_container);
        assertEquals(View.GONE, buttons.getVisibility());
        assertEquals(3, buttons.getChildCount());
        String[] texts = {"1 week", "1 month", "12 months"};
        for (int i = 0; i < 3; i++) {
            View b = buttons.getChildAt(i);
            assertEquals(texts[i], ((TextView) b.findViewById(R.id.buy_title_text)).getText().toString());
            // Only the third button, 12 months, shows the save badge and the accent background;
            // the other two use the plain location background.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, b.findViewById(R.id.buy_save_frame_layout).getVisibility());
            assertEquals(i == 2 ? R.drawable.buy_button_accent : R.drawable.location_button, LocationsTest.background(b.findViewById(R.id.buy_button_linear_layout)));
        }
        // Clicking the first button with no billing connection shows a toast and leaves the
        // progress bar up.
        buttons.getChildAt(0).performClick();
        h.idle(1000);
        assertTrue(h.screen().contains("[toast] Could not load data, please try later"));
        assertTrue(h.current().findViewById(R.id.progress_bar).isShown());
    }

    @Test
    public void unexpiredPremiumShowsCongratulationAndHidesAds() throws Exception {
        Host.backend();
        // An expiry one day ahead (86400000 ms) makes the app treat the user as premium.
        LocationsTest.db().settingDao().save(new Setting(EXPIRES, String.valueOf(System.currentTimeMillis() + 86400000L)));
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        String home = h.screen();
        assertTrue(home, home.contains("Connect") && !home.contains("No ads") && !home.contains("Test ad"));
        // The premium screen is opened through the nav controller, because the premium home screen
        // shows no No ads button to tap.
        Navigation.findNavController(h.current(), R.id.nav_host_fragment).navigate(R.id.nav_get_premium);
        h.idle(1000);
        assertTrue(h.screen().contains("Congratulations!\nYou have premium: no ads and every location."));
    }

    @Test
    public void purchaseCheckedWithBackendClearsExpiry() throws Exception {
        // A history holding one purchase still leaves the expiry stored as 0, replacing the future
        // value saved before launch.
        assertEquals("0", expiryAfterLaunchWithHistory("{\"productId\":\"podpiska_week\",\"purchaseTime\":1,\"purchaseToken\":\"t\"}"));
    }

    @Test
    public void emptyHistoryClearsExpiry() throws Exception {
        // An empty history ends the same way, with the expiry stored as 0.
        assertEquals("0", expiryAfterLaunchWithHistory());
    }

    /** Launches with a store on the device whose purchase history holds the given records. */
    private static String expiryAfterLaunchWithHistory(String... history) throws Exception {
        Host.backend();
        AppDatabase db = LocationsTest.db();
        db.settingDao().save(new Setting(EXPIRES, String.valueOf(System.currentTimeMillis() + 86400000L)));
        // The store package name ties the bind intent to this fake service; registering the
        // service and its intent filter lets the bind resolve.
        ComponentName store = new ComponentName("com.android.vending", "Store");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(store);
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setComponent(store).setPackage(store.getPackageName());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, store, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder reads the method name as the parcel's first string, answers with
                // response code 0 and API version 9, and adds the purchase list only for
                // getPurchaseHistory.
                String method = data.readString();
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putInt("API_VERSION", 9);
                if (method.equals("getPurchaseHistory")) answer.putStringArrayList("PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(history)));
                reply.writeBundle(answer);
                return true;
            }
        });
        // The launch alone runs the history check, and the expiry is then read straight from the
        // database.
        new Host().launch(null);
        return db.settingDao().loadByKeyNow(EXPIRES).getValue();
    }
}
