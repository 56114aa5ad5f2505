// Stand-in for Google's ads consent library: ConsentData, what the last consent update found.
package com.google.ads.consent;

public final class ConsentData {
    boolean inEeaOrUnknown = true;

    /** Whether the user is in the EEA, or not known yet (before an update). */
    public boolean g() {
        return inEeaOrUnknown;
    }
}
