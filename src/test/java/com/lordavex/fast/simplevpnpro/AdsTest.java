/*
 * Robolectric tests of the ad service that the running application owns. They cover ads at start,
 * on page return and around connect and disconnect; suppression by premium and by the disabled
 * flag; the non-personalized request extra; blank-config handling; rewarded reloading; load
 * timeouts; and how the start ad stands in for the connect ad. Analytics events, each activity's
 * pending enter animation and AppOpenManager log lines are what the tests observe. The main looper
 * clock is moved by hand to drive delays.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import androidx.room.Room;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lordavex.fast.simplevpnpro.entities.Config;
import com.lordavex.fast.simplevpnpro.entities.Setting;
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.AdsService.States;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;
import com.lordavex.fast.simplevpnpro.services.LogService;
import com.lordavex.fast.simplevpnpro.services.ads.RewardedAd;
import host.Host;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the application's own AppOpenManager, so config and flags set here are the ones
     * the screens launched through Host read.
     */
    private final AdsService ads = ((MyApplication) app).getAppOpenManager().adsService;
    /** Every activity of the run: an ad that really shows slides in over its activity. */
    private final List<Activity> activities = new ArrayList<>();

    @Before
    public void setUp() {
        // Empties the recorded events before each test, so adEvents reports only what this test
        // caused.
        FirebaseAnalytics.getInstance(app).a.logged.clear();
        // Records every created activity, so a test can later check each one for an ad transition.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }

    /** The ad events logged so far, e.g. "start_opened"; then forgets them. */
    private String adEvents() {
        StringBuilder b = new StringBuilder();
        for (android.util.Pair<String, Bundle> e : FirebaseAnalytics.getInstance(app).a.logged) {
            // Keeps names containing "_ad_" or starting with "a0_", and strips the
            // a0_<digit>_intersitital_ prefix. For example, "a0_1_intersitital_start_opened"
            // becomes "start_opened". Each kept name is followed by a space.
            if (e.first.contains("_ad_") || e.first.startsWith("a0_")) b.append(e.first.replaceAll("a0_\\d_intersitital_", "")).append(' ');
        }
        // Clearing makes consecutive calls return only the events logged in between.
        FirebaseAnalytics.getInstance(app).a.logged.clear();
        return b.toString();
    }

    private boolean adSlidIn(Activity a) {
        // Compares the shadow activity's pending enter animation with R.anim.in_right. Any other
        // value, including none, means no ad slid in.
        return shadowOf(a).getPendingTransitionEnterAnimationResourceId() == R.anim.in_right;
    }

    private static List<States> collect(rx.Observable<States> o) {
        List<States> states = new ArrayList<>();
        // The list is returned while the subscription is still live, so states emitted later
        // (after advance) appear in it.
        o.subscribe(states::add);
        return states;
    }

    private static void advance(long millis) {
        // Runs every main-looper task due within the given time, moving Robolectric's clock
        // forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void adsShowAtStartOnHomeOnPageReturnAndAroundConnect() throws Exception {
        Host.backend();
        Host h = new Host().launch(null);
        // The launch alone opens and closes the start ad, which slid in over the first activity
        // created.
        assertTrue(adEvents().contains("start_opened start_closed"));
        assertTrue(adSlidIn(activities.get(0)));
        // Loading goes on once, when the start ad has closed: its trace starts once.
        assertFalse(ShadowLog.getLogsForTag("FirebasePerformance").stream().anyMatch(l -> l.msg.contains("already started")));
        String home = h.step("tap:policy_accept_button").screen();
        assertTrue(home, home.contains("Test ad"));
        Activity main = h.current();
        // Arriving at home is not an ad transition. Only after going to the apps page and back
        // does the page ad slide in over this same activity.
        assertFalse(adSlidIn(main));
        h.step("tap:apps_button").step("back");
        assertTrue(adEvents().contains("page_opened page_closed"));
        assertTrue(adSlidIn(main));
        // Five seconds of idle give the connect flow and its ad time to finish before the info
        // screen is read.
        String info = h.step("tap:connect_button").idle(5000).screen();
        assertTrue(info, info.contains("Successfully connected") && info.contains("This is a test native ad."));
        assertTrue(adEvents().contains("connect_opened connect_closed"));
        h.step("back").step("tap:connect_button").idle(3000);
        assertTrue(adEvents().contains("disconnect_opened disconnect_closed"));
    }

    @Test
    public void premiumShowsNoAdAnywhere() throws Exception {
        // What a granted premium does (test code only): stores the expiry and disables ads.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app.db").allowMainThreadQueries().build();
        // Stores an expiry one day ahead (86400000 ms from now), as a string, before the app is
        // launched.
        db.settingDao().save(new Setting(SettingKeys.Companion.getPREMIUM_EXPIRES(), String.valueOf(System.currentTimeMillis() + 86400000L)));
        ads.setAdsDisables(true);
        Host.backend();
        Host h = new Host().launch(null);
        // A time-limited connection, which would offer the rewarded ad.
        db.configDao().save(new Config(1, "", "", "", "", 3, 10, 10, 10, true, true, true, true, true, true, "", true, 60, 120));
        StringBuilder screens = new StringBuilder(h.step("tap:policy_accept_button").screen());
        screens.append(h.step("tap:apps_button").step("back").step("home").screen());
        String info = h.step("tap:connect_button").idle(5000).screen();
        // No dialog on the info screen means the rewarded offer for the time-limited connection
        // never appeared.
        assertTrue(info, info.contains("Successfully connected") && !info.contains("[dialog]"));
        screens.append(info).append(h.step("back").step("tap:connect_button").idle(3000).screen());
        // Collects the screens from home, a page return, connect and disconnect. None may show the
        // test ad headline or the native ad text.
        assertFalse(screens.toString(), screens.toString().contains("Test ad") || screens.toString().contains("native"));
        for (Activity a : activities) assertFalse(a.toString(), adSlidIn(a));
        // An empty AppOpenManager log means the app-open logic wrote neither "Can not show ad."
        // nor "Will show ad.".
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
    }

    @Test
    public void adRequestsAreNonPersonalizedExactlyWhenTheUserRefused() {
        // false yields npa "1" (non-personalized) and true yields "0".
        ads.initConfig(false);
        assertEquals("1", ads.getAdExtra().getString("npa"));
        ads.initConfig(true);
        assertEquals("0", ads.getAdExtra().getString("npa"));
    }

    @Test
    public void blankAdsConfigKeepsTheCurrentOneNowAndOnTheNextStart() {
        // A blank string must leave the current config in place, so START stays enabled.
        ads.setConfig(" ");
        new Host().idle(1000);
        assertTrue(ads.adEnabled(AdsService.AdsTypes.Companion.getSTART()));
        // A new AdsService plays the next start. Its initConfig must complete (done gets exactly
        // one entry) and still enable START, so the blank value did not carry over.
        AdsService nextStart = new AdsService(app, new LogService(FirebaseAnalytics.getInstance(app)), new AppExecutors());
        List<Void> done = new ArrayList<>();
        nextStart.initConfig(true).subscribe(v -> { }, e -> { }, () -> done.add(null));
        new Host().idle(1000);
        assertEquals(1, done.size());
        assertTrue(nextStart.adEnabled(AdsService.AdsTypes.Companion.getSTART()));
    }

    @Test
    public void rewardedAdIsLoadedAgainAfterItShowedThenKept() {
        Activity a = Robolectric.setupActivity(Activity.class);
        RewardedAd ad = new RewardedAd(a, new LogService(FirebaseAnalytics.getInstance(app)), "rewarded", 0, "rewarded", new Bundle(), 30000, new AppExecutors());
        List<States> states = collect(ad.initAd());
        advance(100);
        ad.show().subscribe();
        advance(100);
        // Showing sets isShown. The next initAd starts a new load and clears it again.
        assertTrue(ad.isShown());
        ad.initAd().subscribe(states::add);
        advance(100);
        assertFalse(ad.isShown());
        // A fresh ad that has not shown is kept: loaded at once, with no new request.
        ad.initAd().subscribe(states::add);
        // Three loads, each reported as LOADING then LOADED: the first one, the reload after the
        // show, and the kept ad.
        assertEquals(List.of(States.ADS_LOADING, States.ADS_LOADED, States.ADS_LOADING, States.ADS_LOADED, States.ADS_LOADING, States.ADS_LOADED), states);
    }

    @Test
    public void appOpenAdLoadsOnOneReturnAndShowsOnTheNext() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        // Turns the start ad off and the app-open ad on, so returning home is the only app-open
        // trigger.
        ads.setConfig("{\"startAdEnable\":false,\"openAdEnable\":true,\"pageAdEnable\":true,\"connectAdEnable\":true,"
            + "\"disconnectAdEnable\":true,\"connectDescriptionPage\":true,\"disconnectDescriptionPage\":true}");
        // On the first return the app-open ad is not ready, so the first log line is the refusal.
        // That return starts the load, and the second return logs that it will show.
        h.idle(500).step("home");
        assertEquals("Can not show ad.", ShadowLog.getLogsForTag("AppOpenManager").get(0).msg);
        h.step("home");
        assertEquals("Will show ad.", ShadowLog.getLogsForTag("AppOpenManager").get(1).msg);
    }

    @Test
    public void interstitialLoadsOnlyWhenItsTypeIsOnAndAdsAreNotDisabled() {
        Activity a = Robolectric.setupActivity(Activity.class);
        ads.setConfig("{\"startAdEnable\":true,\"openAdEnable\":false,\"pageAdEnable\":false,\"connectAdEnable\":true,"
            + "\"disconnectAdEnable\":true,\"connectDescriptionPage\":false,\"disconnectDescriptionPage\":false}");
        new Host().idle(1000);
        // pageAdEnable is false, so a single ADS_SKIP arrives at once with no load.
        assertEquals(List.of(States.ADS_SKIP), collect(ads.initPageAds(a)));
        List<States> connect = collect(ads.initConnectAds(a));
        advance(100);
        assertEquals(List.of(States.ADS_LOADING, States.ADS_LOADED), connect);
        ads.setAdsDisables(true);
        // The disabled flag wins over disconnectAdEnable being true.
        assertEquals(List.of(States.ADS_SKIP), collect(ads.initDisconnectAds(a)));
        // The next start knows it before initConfig runs, so its start ad is skipped too.
        AdsService nextStart = new AdsService(app, new LogService(FirebaseAnalytics.getInstance(app)), new AppExecutors());
        assertEquals(List.of(States.ADS_SKIP), collect(nextStart.initStartAds(a)));
    }

    @Test
    public void connectAdGoesThroughTheStartAdUntilThatHasShownOnce() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // resetStart marks the start ad as not yet shown. The first connect request therefore
        // shows the start ad, and only the second shows the connect ad.
        ads.resetStart();
        ads.loadConnectAdAndShow(a).subscribe();
        new Host().idle(300);
        assertEquals("start_opened start_closed ", adEvents());
        ads.loadConnectAdAndShow(a).subscribe();
        new Host().idle(300);
        assertEquals("connect_opened connect_closed ", adEvents());
    }

    @Test
    public void resetStartSkipsExactlyOnePageAd() {
        Activity a = Robolectric.setupActivity(Activity.class);
        ads.initPageAds(a).subscribe();
        advance(100);
        // Once a page ad has loaded, resetStart makes exactly the next check report false. The
        // check after that reports true again.
        assertTrue(ads.pageAdsLoaded(a));
        ads.resetStart();
        assertFalse(ads.pageAdsLoaded(a));
        assertTrue(ads.pageAdsLoaded(a));
    }

    @Test
    public void unansweredLoadTimesOutAfterFiveSecondsForConnectAndTenForStart() {
        Activity a = Robolectric.setupActivity(Activity.class);
        List<States> connect = collect(ads.initConnectAds(a));
        List<States> start = collect(ads.initStartAds(a));
        // Without a listener the filled requests report nothing, as a load that never answers.
        ads.cancelConnectAds(a);
        ads.cancelStartAds(a);
        // With both requests subscribed at time 0: connect still loading at 4900 ms and timed out
        // by 5100 ms.
        advance(4900);
        assertEquals(List.of(States.ADS_LOADING), connect);
        advance(200);
        assertEquals(List.of(States.ADS_LOADING, States.ADS_TIMEOUT), connect);
        // Start still loading at 9900 ms (4900 + 200 + 4800) and timed out by 10100 ms.
        advance(4800);
        assertEquals(List.of(States.ADS_LOADING), start);
        advance(200);
        assertEquals(List.of(States.ADS_LOADING, States.ADS_TIMEOUT), start);
    }
}
