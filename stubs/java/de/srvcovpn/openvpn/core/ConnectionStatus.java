// Stand-in for the OpenVPN engine: the levels a VPN state is reported at.
package de.srvcovpn.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED,
    UNKNOWN_LEVEL
}
