/*
 * Records that the user accepted the privacy policy by writing true under the POLICY_ACCEPTED key
 * of the SettingRepository passed in at construction.
 */
package com.lordavex.fast.simplevpnpro.ui.privacy;

import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import androidx.lifecycle.ViewModel;

import o.o.c.g_2;

public final class PrivacyViewModel extends ViewModel {

    /**
     * This is the only dependency, and acceptPolicy writes through it without reading anything
     * back.
     */
    private final SettingRepository settingRepository;

    public PrivacyViewModel(SettingRepository aSettingRepository) {
        g_2.e(aSettingRepository, "settingRepository");
        settingRepository = aSettingRepository;
    }

    public final void acceptPolicy() {
        settingRepository.set(SettingKeys.Companion.getPOLICY_ACCEPTED(), true);
    }
}
