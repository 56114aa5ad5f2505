// Stand-in for Google's ads consent library: DebugGeography, the location a test device reports.
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
