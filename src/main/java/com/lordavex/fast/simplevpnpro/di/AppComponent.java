/*
 * Declares the injection entry points. Each inject overload fills the injectable members of one
 * activity, fragment or manager class. A new class that needs injected members must get its own
 * overload here before it can be injected through this interface.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.MainActivity;
import com.lordavex.fast.simplevpnpro.services.ads.AppOpenManager;
import com.lordavex.fast.simplevpnpro.ui.apps.AppsFragment;
import com.lordavex.fast.simplevpnpro.ui.connectinfo.ConnectInfoFragment;
import com.lordavex.fast.simplevpnpro.ui.curlocation.CurLocationFragment;
import com.lordavex.fast.simplevpnpro.ui.getpremium.GetPremiumFragment;
import com.lordavex.fast.simplevpnpro.ui.home.HomeFragment;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingActivity;
import com.lordavex.fast.simplevpnpro.ui.locations.LocationFragment;
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyActivity;
import com.lordavex.fast.simplevpnpro.ui.send.SendFragment;

/**
 * Java picks the overload from the argument's compile-time type. Callers must therefore pass a
 * reference typed as one of the classes listed here. A type with no matching overload does not
 * compile against this interface.
 */
public interface AppComponent {
    //Activity
    void inject(LoadingActivity activity);
    void inject(PrivacyActivity activity);

    //fragment
    void inject(HomeFragment fragment);
    void inject(ConnectInfoFragment fragment);
    void inject(LocationFragment fragment);
    void inject(CurLocationFragment fragment);
    void inject(AppsFragment fragment);
    void inject(GetPremiumFragment fragment);
    void inject(SendFragment fragment);

    //service and main activity
    void inject(AppOpenManager manager);
    void inject(MainActivity activity);
}
