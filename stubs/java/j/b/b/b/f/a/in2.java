// Stand-in for Google's mobile ads SDK: the ad request's data (shrunk name), copied from its builder.
package j.b.b.b.f.a;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class in2 {
    final Bundle networkExtras;
    final Set<String> testDevices;

    public in2(hn2 builder) {
        networkExtras = new Bundle(builder.b);
        testDevices = new HashSet<>(builder.d);
    }
}
