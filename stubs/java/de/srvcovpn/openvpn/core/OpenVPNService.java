// Stand-in for the OpenVPN engine: the VPN service; it reports connecting, then connected, and times the connection, with no tunnel.
package de.srvcovpn.openvpn.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import de.srvcovpn.openvpn.VpnProfile;

/**
 * Extends plain Service, unlike the engine's real service, which extends VpnService to open the
 * tun interface; no VpnService.Builder is set up here, so no traffic passes through any tunnel.
 */
public class OpenVPNService extends Service {

    static final String EXTRA_PROFILE_UUID = "de.srvcovpn.openvpn.PROFILE_UUID";
    static final String EXTRA_DURATION_LIMIT = "de.srvcovpn.openvpn.DURATION_LIMIT";
    private static final String CHANNEL_ID = "openvpn_status";
    private static final int NOTIFICATION_ID = 1;
    private static final long TICK_MS = 1000;

    private static Class<? extends Activity> notificationActivityClass;

    // One connection per process, whichever instance was started or bound.
    private static VpnProfile profile;
    // The profile the time limit stopped; an extension resumes it.
    private static VpnProfile limitedProfile;
    private static String remoteHost = "";
    private static long connectTime;
    // elapsedRealtime when the time runs out; 0 for no limit.
    private static long limitEnd;
    // Bumped on every start and stop, so the timer of an older connection ends itself.
    private static int session;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stop(OpenVPNService.this, replaceConnection ? null : "Disconnected");
        }

        @Override
        public void extendDurationLimit(int minutes) {
            extend(OpenVPNService.this, minutes);
        }
    };

    /** The activity the status notification opens. */
    public static void setNotificationActivityClass(Class<? extends Activity> activityClass) {
        notificationActivityClass = activityClass;
    }

    /** Nothing to load: the stand-in encrypts nothing. */
    public static void initCrypt() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile started = intent == null ? null : ProfileManager.get(this, intent.getStringExtra(EXTRA_PROFILE_UUID));
        if (started == null) {
            stopSelf(startId);
        } else {
            start(this, started, intent.getIntExtra(EXTRA_DURATION_LIMIT, 0));
        }
        return START_NOT_STICKY;
    }

    private static synchronized void start(OpenVPNService service, VpnProfile started, int limitMinutes) {
        if (profile != null) stop(service, null);
        profile = started;
        limitedProfile = null;
        remoteHost = started.mServerName;
        limitEnd = limitMinutes > 0 ? SystemClock.elapsedRealtime() + limitMinutes * 60000L : 0;
        int current = ++session;
        VpnStatus.setConnectedVPN(started.getUUIDString());
        VpnStatus.updateStateString("CONNECTING", "Connecting to " + remoteHost + ":" + started.mServerPort
                + (started.mUseUdp ? " over udp" : " over tcp"), 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, remoteHost);
        new Handler(Looper.getMainLooper()).post(() -> connected(service, current));
    }

    private static synchronized void connected(OpenVPNService service, int current) {
        if (current != session) return;
        connectTime = SystemClock.elapsedRealtime();
        VpnStatus.updateStateString("CONNECTED", "Connected to " + remoteHost, 0, ConnectionStatus.LEVEL_CONNECTED, remoteHost);
        // Byte counts are reported once as zero and never again in this stub, whereas the real
        // engine passes on the traffic totals that OpenVPN reports while connected.
        VpnStatus.updateByteCount(0, 0);
        VpnStatus.updateDuration(0);
        showNotification(service, profile.mName, "Connected to " + remoteHost, null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> tick(service, current), TICK_MS);
    }

    private static synchronized void tick(OpenVPNService service, int current) {
        if (current != session) return;
        long now = SystemClock.elapsedRealtime();
        VpnStatus.updateDuration(now - connectTime);
        if (limitEnd > 0 && now >= limitEnd) {
            VpnProfile limited = profile;
            stop(service, "Connection time limit reached");
            limitedProfile = limited;
            showNotification(service, limited.mName, "Time limit reached, tap to get more time", "need_extend");
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> tick(service, current), TICK_MS);
    }

    /** Reports not connected with the message, or nothing when a new connection replaces this one (null). */
    private static synchronized boolean stop(OpenVPNService service, String message) {
        boolean running = profile != null;
        if (running && connectTime > 0) VpnStatus.updateDuration(SystemClock.elapsedRealtime() - connectTime);
        profile = null;
        limitedProfile = null;
        connectTime = 0;
        limitEnd = 0;
        session++;
        service.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        if (message != null) {
            VpnStatus.updateStateString("NOPROCESS", message, 0, ConnectionStatus.LEVEL_NOTCONNECTED, remoteHost);
            service.stopSelf();
        }
        return running;
    }

    private static synchronized void extend(OpenVPNService service, int minutes) {
        long now = SystemClock.elapsedRealtime();
        if (minutes <= 0) {
            if (limitEnd > 0) limitEnd = now;
        } else if (profile != null) {
            limitEnd = now + minutes * 60000L;
        } else if (limitedProfile != null) {
            start(service, limitedProfile, minutes);
        }
    }

    /** limitState, when set, goes to the opened activity as the <package>.connectLimitState extra. */
    private static void showNotification(OpenVPNService service, String title, String text, String limitState) {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN status", NotificationManager.IMPORTANCE_LOW));
        Notification.Builder builder = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(limitState == null);
        if (notificationActivityClass != null) {
            Intent open = new Intent(service, notificationActivityClass);
            if (limitState != null) open.putExtra(service.getPackageName() + ".connectLimitState", limitState);
            builder.setContentIntent(PendingIntent.getActivity(service, 0, open,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
