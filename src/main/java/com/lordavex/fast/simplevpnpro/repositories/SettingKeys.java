/*
 * Holds the fixed key strings under which settings are stored and exposes them through Companion
 * getters, one getter for each of the seven keys. The constants are assigned in the static block
 * rather than at declaration, so they are not compile-time constants and are read at run time.
 * Three of them are private and reachable only through the getters.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingKeys {
    private static final String ADS_CONFIG;
    public static final String ADS_DISABLED;
    private static final String ADS_PERSONALIZED;
    public static final String APP_START_COUNTER;
    /**
     * Created before the static block assigns the keys; this works because the getters read the
     * fields only when called, not at construction.
     */
    public static final Companion Companion = new Companion(null);
    public static final String CURRENT_LOCATION_ID;
    public static final String POLICY_ACCEPTED;
    private static final String PREMIUM_EXPIRES;

    public static final class Companion {
        private Companion() {
        }

        /**
         * A public constructor taking a marker argument, so the outer class can create Companion;
         * it delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getCURRENT_LOCATION_ID() {
            return SettingKeys.CURRENT_LOCATION_ID;
        }

        public final String getPREMIUM_EXPIRES() {
            return SettingKeys.PREMIUM_EXPIRES;
        }

        public final String getADS_DISABLED() {
            return SettingKeys.ADS_DISABLED;
        }

        public final String getADS_PERSONALIZED() {
            return SettingKeys.ADS_PERSONALIZED;
        }

        public final String getADS_CONFIG() {
            return SettingKeys.ADS_CONFIG;
        }

        public final String getAPP_START_COUNTER() {
            return SettingKeys.APP_START_COUNTER;
        }

        public final String getPOLICY_ACCEPTED() {
            return SettingKeys.POLICY_ACCEPTED;
        }
    }

    static {
        CURRENT_LOCATION_ID = "current_location_id";
        PREMIUM_EXPIRES = "premium_expires";
        ADS_DISABLED = "ads_disabled";
        ADS_CONFIG = "ads_config";
        APP_START_COUNTER = "app_start_counter";
        POLICY_ACCEPTED = "policy_accepted";
        ADS_PERSONALIZED = "ads_personalized";
    }
}
