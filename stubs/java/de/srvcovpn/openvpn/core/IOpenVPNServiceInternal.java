// Stand-in for the OpenVPN engine: the interface OpenVPNService hands to the clients that bind it.
package de.srvcovpn.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {

    /** Stops the running VPN; returns whether one was running. */
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    /** Leaves the connection this many minutes from now (0: no time left) and resumes one the limit stopped. */
    void extendDurationLimit(int minutes) throws RemoteException;

    /** The service runs in the app's process, so clients get the service's own binder object. */
    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        private static final String DESCRIPTOR = "de.srvcovpn.openvpn.core.IOpenVPNServiceInternal";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
