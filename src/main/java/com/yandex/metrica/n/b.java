/*
 * Implements f by casting each object passed to a to Location, logging it at debug level and
 * passing it to the wrapped LocationListener.
 */
package com.yandex.metrica.n;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;

import j.b.b.b.j.f;

public class b implements f {
    public final LocationListener a;

    public b(LocationListener locationListener) {
        this.a = locationListener;
    }

    @Override
    public void a(Object o) {
        // The cast throws ClassCastException for anything that is not a Location.
        Location location = (Location) o;
        Log.d("[GplOnSuccessListener]", "onSuccess: " + location);
        a.onLocationChanged(location);
    }
}
