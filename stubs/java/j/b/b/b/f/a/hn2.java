// Stand-in for Google's mobile ads SDK: the ad request builder's data (shrunk name): network extras `b`, test devices `d`.
package j.b.b.b.f.a;

import android.os.Bundle;

import java.util.HashSet;

public final class hn2 {
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
