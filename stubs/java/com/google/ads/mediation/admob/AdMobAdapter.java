// Stand-in for Google's AdMob mediation adapter: only its class, the key of its network extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
