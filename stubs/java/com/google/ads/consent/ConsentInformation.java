// Stand-in for Google's ads consent library: ConsentInformation; with no consent server, an update finds the user's
// location from the debug geography on a test device, else from the default locale's country.
package com.google.ads.consent;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ConsentInformation {
    private static final List<String> EEA_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL",
            "PT", "RO", "SK", "SI", "ES", "SE");
    private static ConsentInformation instance;

    private final Context context;
    private final ConsentData consentData = new ConsentData();
    private DebugGeography debugGeography;
    ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** The instance of the running application. */
    public static synchronized ConsentInformation d(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    public void i(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }

    public ConsentData g() {
        return consentData;
    }

    /** Whether this is a test device: an emulator. */
    public boolean f() {
        return Build.FINGERPRINT.startsWith("generic");
    }

    /** The hashed id a test device is added by. */
    public String c() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Updates the consent information and answers the listener on the main thread; the url is not fetched. */
    public static final class ConsentInfoUpdateTask {
        private final ConsentInformation information;
        private final List<String> publisherIds;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.publisherIds = publisherIds;
            this.listener = listener;
        }

        public void execute() {
            Handler main = new Handler(Looper.getMainLooper());
            if (publisherIds.isEmpty()) {
                main.post(() -> listener.onFailedToUpdateConsentInfo("No publisher ids"));
                return;
            }
            information.consentData.inEeaOrUnknown = information.f() && information.debugGeography != null
                    || EEA_COUNTRIES.contains(Locale.getDefault().getCountry());
            ConsentStatus status = information.consentStatus;
            main.post(() -> listener.onConsentInfoUpdated(status));
        }
    }
}
