// Stand-in for Google's mobile ads SDK: InitializationStatus, the state of the mediation adapters (the stand-in has none).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
