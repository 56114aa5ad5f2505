// Stand-in for the Yandex Metrica SDK (shrunk name): a hook given each activity.
package com.yandex.metrica.r;

import android.app.Activity;

public interface b {
    void a(Activity activity);
}
