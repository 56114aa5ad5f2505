// Stand-in for Google's ads consent library: ConsentForm, a plain dialog offering the ad options asked for;
// the choice is stored in ConsentInformation and reported as the form closes.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public final class ConsentForm {
    private final Builder builder;

    /** The second argument is not used. */
    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    /** Loads the form, reporting loaded, or an error when no ad option was asked for. */
    public void g() {
        Handler main = new Handler(Looper.getMainLooper());
        if (!builder.personalized && !builder.nonPersonalized) {
            main.post(() -> builder.listener.onConsentFormError("No ad option selected"));
        } else {
            main.post(builder.listener::onConsentFormLoaded);
        }
    }

    /** Shows the form. */
    public void h() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setMessage("Can we use your data to show you more relevant ads? Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) {
            dialog.setPositiveButton("Yes, relevant ads", (d, which) -> close(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("No, less relevant ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private void close(ConsentStatus status) {
        ConsentInformation.d(builder.context).consentStatus = status;
        builder.listener.onConsentFormClosed(status, false);
    }

    public static final class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder i() {
            personalized = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder h() {
            nonPersonalized = true;
            return this;
        }
    }
}
