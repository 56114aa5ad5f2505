package com.yandex.metrica.r;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Only FragmentActivity instances get the callbacks; any other activity is ignored.
 */
public class a implements com.yandex.metrica.r.b {

    public FragmentManager.FragmentLifecycleCallbacks a;

    @Override
    public void a(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // Created once and reused, so the removal below can find the earlier registration
            // by identity.
            if (a == null) {
                a = new FragmentManager.FragmentLifecycleCallbacks() {};
            }

            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

            // Remove an earlier registration of the same callbacks before adding them again
            fragmentManager.unregisterFragmentLifecycleCallbacks(a);
            fragmentManager.registerFragmentLifecycleCallbacks(a, true);
        }
    }

    public a(b listener) {}

    public interface b {}
}
