// Stand-in for the OpenVPN engine: the application class the app extends; the engine needs no set-up of its own.
package de.srvcovpn.openvpn.core;

import android.app.Application;

public class ICSOpenVPNApplication extends Application {
}
