package com.yandex.metrica.r;

import android.app.Activity;

import i.n.b.d;
import i.n.b.p_2;
import i.n.b.q_2;

/**
 * Only activities of type d get the callbacks; any other activity is ignored.
 */
public class a implements com.yandex.metrica.r.b {

    public q_2.e a;

    @Override
    public void a(Activity activity) {
        if (activity instanceof d) {
            // Created once and reused, so the removal loop below can find the earlier registration
            // by identity.
            if (a == null) {
                a = new q_2.e() {};
            }

            d fragmentActivity = (d) activity;
            final q_2 fragmentManager = fragmentActivity.getSupportFragmentManager();

            // Remove an earlier registration of the same callbacks before adding them again
            q_2.e previous = a;
            p_2 dispatcher = fragmentManager.l;
            synchronized (dispatcher.a) {
                int size = dispatcher.a.size();
                for (int index = 0; index < size; index++) {
                    // Only the first match is removed; breaking right away also avoids reading
                    // past the shifted list.
                    if (dispatcher.a.get(index).a == previous) {
                        dispatcher.a.remove(index);
                        break;
                    }
                }
            }
            q_2.e current = a;
            fragmentManager.l.a.add(new p_2.a(current, true));
        }
    }

    public a(b listener) {}

    public interface b {}
}
