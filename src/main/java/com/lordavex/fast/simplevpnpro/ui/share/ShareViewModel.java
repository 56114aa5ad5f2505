/*
 * Holds the share screen's text as LiveData, set in the constructor to a fixed message. Observers
 * receive it as soon as they subscribe, since text is a read-only alias of _text.
 */
package com.lordavex.fast.simplevpnpro.ui.share;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ShareViewModel extends ViewModel {

    private final MutableLiveData<String> _text;
    private final LiveData<String> text;

    public ShareViewModel() {
        _text = new MutableLiveData<>();
        _text.setValue("This is share Fragment");
        text = _text;
    }

    public final LiveData<String> getText() {
        return text;
    }
}
