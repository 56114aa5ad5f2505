// Stand-in for the OpenVPN engine: the VPN state, byte counts and connect duration, told to registered listeners.
package de.srvcovpn.openvpn.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, String remoteIp);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public interface DurationListener {
        /** Milliseconds since the VPN connected. */
        void updateDuration(long duration);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static final List<DurationListener> durationListeners = new CopyOnWriteArrayList<>();

    private static String lastState = "NOPROCESS";
    private static String lastMessage = "";
    private static int lastResId = 0;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastRemoteIp = "";
    private static long lastIn;
    private static long lastOut;

    /** A new listener is told the current state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        stateListeners.add(listener);
        listener.updateState(lastState, lastMessage, lastResId, lastLevel, lastRemoteIp);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void addDurationListener(DurationListener listener) {
        durationListeners.add(listener);
    }

    /** localizedResId is 0 when the state has only the log message as its text. */
    static synchronized void updateStateString(String state, String message, int localizedResId, ConnectionStatus level, String remoteIp) {
        lastState = state;
        lastMessage = message;
        lastResId = localizedResId;
        lastLevel = level;
        lastRemoteIp = remoteIp;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, localizedResId, level, remoteIp);
        }
    }

    static void setConnectedVPN(String uuid) {
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    /** Totals since connect; the listeners also get the change since the previous count. */
    static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    static void updateDuration(long duration) {
        for (DurationListener listener : durationListeners) {
            listener.updateDuration(duration);
        }
    }
}
