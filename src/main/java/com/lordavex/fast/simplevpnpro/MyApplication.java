/*
 * Application subclass that builds the app's dependency graph and creates the app-open ad manager
 * at startup.
 */
package com.lordavex.fast.simplevpnpro;

import com.lordavex.fast.simplevpnpro.di.AppComponent;
import com.lordavex.fast.simplevpnpro.di.DaggerAppComponent;
import com.lordavex.fast.simplevpnpro.services.ads.AppOpenManager;

import de.zalrinex.openvpn.remote.di.ContextModule;
import de.srvcovpn.openvpn.core.ICSOpenVPNApplication;

import o.o.c.g_2;

public final class MyApplication extends ICSOpenVPNApplication {

    public AppOpenManager appOpenManager;

    /**
     * Built during object construction, before onCreate runs, with this application passed to the
     * context module.
     */
    private final AppComponent appComponent = DaggerAppComponent.builder().contextModule(new ContextModule(this)).build();


    public final AppComponent getAppComponent() {
        return this.appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created only after super.onCreate finishes.
        appOpenManager = new AppOpenManager(this);
    }

    public final AppOpenManager getAppOpenManager() {
        AppOpenManager appOpenManager = this.appOpenManager;
        if (appOpenManager != null) {
            return appOpenManager;
        }
        // Reached if the getter runs before onCreate assigns the field; if g_2.l returns, throw
        // null raises a NullPointerException.
        g_2.l("appOpenManager");
        throw null;
    }

    public final void setAppOpenManager(AppOpenManager appOpenManager) {
        g_2.e(appOpenManager, "<set-?>");
        this.appOpenManager = appOpenManager;
    }
}
