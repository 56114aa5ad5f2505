package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import backend.BackendStub;
import com.google.android.material.navigation.NavigationView;
import de.srvcovpn.openvpn.core.ConnectionStatus;
import de.srvcovpn.openvpn.core.OpenVPNService;
import de.srvcovpn.openvpn.core.VpnStatus;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The host's part of a run under Robolectric: boots the app from its manifest, starts each
 * activity that the app asks for, performs user steps and reads the screen back. All behaviour
 * comes from the app's own classes.
 */
public final class Host {
    private static BackendStub server;
    private static Application providersFor;
    private static Application engineFor;

    public final Application app = RuntimeEnvironment.getApplication();

    /** The backend stand-in on the port that the app's webservice.url names (set by the build). */
    public static synchronized BackendStub backend() throws IOException {
        if (server == null) server = BackendStub.start(Integer.getInteger("backend.port", 18089));
        return server;
    }

    /** Stops the backend stand-in, so the app meets a backend that is down. */
    public static synchronized void backendDown() {
        if (server != null) server.stop();
        server = null;
    }

    public final List<String> outsideIntents = new ArrayList<>();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, Service> services = new HashMap<>();
    private int toastsSeen;
    private int startId;

    /** Starts the launcher activity that the manifest names, with extras from {@code extras}. */
    public Host launch(Intent extras) throws Exception {
        freshEngine();
        createProviders();
        createServices();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) intent.putExtras(extras);
        start(intent, null, -1);
        return idle(8000);
    }

    public Activity current() {
        Entry top = top();
        return top == null ? null : top.controller.get();
    }

    /** Lets the app run for {@code millis} of its clock, starting what it asks for on the way. */
    public Host idle(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            followStarts();
            drawFrame();
        }
        return this;
    }

    /** Draws the current screen as a frame would, so views that move while drawn (a drawer sliding) go on. */
    private void drawFrame() {
        Activity a = current();
        View root = a == null ? null : a.getWindow().getDecorView();
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Creates the manifest's content providers once per application, as Android does when its process starts. */
    @SuppressWarnings("unchecked")
    private void createProviders() throws Exception {
        if (providersFor == app) return;
        providersFor = app;
        ProviderInfo[] infos = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : infos == null ? new ProviderInfo[0] : infos) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /**
     * A new process for each application: the VPN engine stand-in (one per process, kept in statics) drops the
     * connection and listeners of an earlier test in this JVM, and no VPN consent is given yet.
     */
    private void freshEngine() throws Exception {
        if (engineFor == app) return;
        engineFor = app;
        ShadowVpnService.setPrepareResult(new Intent());
        for (String name : new String[] {"stateListeners", "byteCountListeners", "durationListeners"}) {
            Field f = VpnStatus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((List<?>) f.get(null)).clear();
        }
        Object[] fresh = {VpnStatus.class, "lastState", "NOPROCESS", VpnStatus.class, "lastMessage", "",
            VpnStatus.class, "lastLevel", ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.class, "lastRemoteIp", "",
            VpnStatus.class, "lastIn", 0L, VpnStatus.class, "lastOut", 0L, OpenVPNService.class, "profile", null,
            OpenVPNService.class, "limitedProfile", null, OpenVPNService.class, "connectTime", 0L, OpenVPNService.class, "limitEnd", 0L};
        for (int i = 0; i < fresh.length; i += 3) {
            Field f = ((Class<?>) fresh[i]).getDeclaredField((String) fresh[i + 1]);
            f.setAccessible(true);
            f.set(null, fresh[i + 2]);
        }
    }

    /** Creates each service of the manifest once, as Android does, and answers binds with its binder. */
    @SuppressWarnings("unchecked")
    private void createServices() throws Exception {
        ServiceInfo[] infos = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : infos == null ? new ServiceInfo[0] : infos) {
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(info.name)).create().get();
            ComponentName name = new ComponentName(app, info.name);
            shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
            services.put(info.name, service);
        }
    }

    private void followStarts() {
        endFinished();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Service service = services.get(started.getComponent().getClassName());
            if (service != null) service.onStartCommand(started, 0, ++startId);
        }
        Activity caller = current();
        ShadowActivity.IntentForResult next = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
        Intent plain = next == null ? shadowOf(app).getNextStartedActivity() : null;
        // Robolectric logs each start in both lists: drop its twin, or a later call starts it again.
        if (next != null) shadowOf(app).getNextStartedActivity();
        else if (plain != null) shadowOf(app).getNextStartedActivityForResult();
        Intent intent = next != null ? next.intent : plain;
        if (intent == null) return;
        if (next != null && intent.getComponent() == null && intent.getAction() == null) {
            // The system's VPN consent dialog (what VpnService.prepare asks for): the user accepts.
            ShadowVpnService.setPrepareResult(null);
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, null);
            return;
        }
        if (intent.getComponent() == null) { // to another app (a browser, a store), whether one is there or not
            outsideIntents.add(intent.getAction() + " " + (intent.getDataString() == null ? "" : intent.getDataString())
                + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            return;
        }
        start(intent, next == null ? null : caller, next == null ? -1 : next.requestCode);
    }

    /** An activity the host started, with whom to answer when it finishes. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode, Intent intent) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller, int requestCode) {
        Activity covered = current();
        if (covered != null) top().controller.pause().stop();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), caller, requestCode, intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Entry top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).controller.get().isFinishing()) return stack.get(i);
        }
        return null;
    }

    /** Ends finished activities as Android does: the result goes to the caller, the one below comes back. */
    private void endFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (e.caller != null && e.requestCode >= 0) {
                shadowOf(e.caller).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (!a.isDestroyed()) e.controller.pause().stop().destroy();
            Entry below = top();
            if (wasTop && below != null && i == stack.size()) below.controller.restart().resume();
        }
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        int platformId = app.getResources().getIdentifier(idName, "id", "android");
        Dialog d = showingDialog();
        if (d != null) {
            View v = id == 0 ? null : d.getWindow().getDecorView().findViewById(id);
            if (v == null && platformId != 0) v = d.getWindow().getDecorView().findViewById(platformId);
            if (v != null) return v;
        }
        return current().getWindow().getDecorView().findViewById(id != 0 ? id : platformId);
    }

    private static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.getWindow() != null ? d : null;
    }

    /** The id of a drawer menu item with this name, or 0. */
    private int menuItem(String idName) {
        Activity a = current();
        NavigationView nav = a == null ? null : a.findViewById(app.getResources().getIdentifier("nav_view", "id", app.getPackageName()));
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        return nav != null && id != 0 && nav.getMenu().findItem(id) != null ? id : 0;
    }

    /** Runs one step: tap:ID, type:ID=TEXT, back, home, drawer, wait:MILLIS. */
    public Host step(String step) {
        String[] p = step.split(":", 2);
        switch (p[0]) {
            case "tap": {
                View v = find(p[1]);
                // Like a user, waits up to 10 s of the app's time for the view to show.
                for (int i = 0; i < 100 && (v == null || !v.isShown()) && menuItem(p[1]) == 0; i++) {
                    idle(100);
                    v = find(p[1]);
                }
                if (v != null) {
                    v.performClick();
                } else {
                    NavigationView nav = current().findViewById(app.getResources().getIdentifier("nav_view", "id", app.getPackageName()));
                    if (nav == null || !nav.getMenu().performIdentifierAction(menuItem(p[1]), 0)) {
                        throw new IllegalArgumentException("no view " + p[1] + " on screen");
                    }
                }
                break;
            }
            case "type": {
                String[] kv = p[1].split("=", 2);
                ((EditText) find(kv[0])).setText(kv[1]);
                break;
            }
            case "back": {
                // Back first goes to a dialog on screen (which closes if cancelable), else to the activity.
                Dialog d = showingDialog();
                if (d != null) d.onBackPressed();
                else current().onBackPressed();
                break;
            }
            case "home": {
                // The user leaves the app with the home button and comes back a few seconds later.
                ActivityController<? extends Activity> left = top().controller;
                left.pause().stop();
                idle(3000);
                left.restart().resume();
                break;
            }
            case "drawer": {
                DrawerLayout drawer = current().findViewById(app.getResources().getIdentifier("drawer_layout", "id", app.getPackageName()));
                drawer.openDrawer(GravityCompat.START);
                break;
            }
            case "wait":
                return idle(Long.parseLong(p[1]));
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        return idle(1000);
    }

    /** The visible texts of the current screen, a dialog over it and the toasts shown since the last call. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append("[").append(a == null ? "no activity" : a.getClass().getSimpleName()).append("]\n");
        if (a != null) texts(a.getWindow().getDecorView(), out);
        Dialog d = showingDialog();
        if (d != null) {
            out.append("[dialog]\n");
            texts(d.getWindow().getDecorView(), out);
        }
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (String i : outsideIntents) out.append("[intent] ").append(i).append('\n');
        outsideIntents.clear();
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.append(t);
                if (v instanceof CompoundButton) out.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
                out.append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /** Saves a picture of the current screen. */
    public void savePng(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
