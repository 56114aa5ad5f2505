/*
 * Keeps the slideshow screen's text as LiveData, set in the constructor to a fixed message.
 * Because text aliases the private _text as read-only, any new observer receives that message at
 * once.
 */
package com.lordavex.fast.simplevpnpro.ui.slideshow;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SlideshowViewModel extends ViewModel {

    private final MutableLiveData<String> _text;
    private final LiveData<String> text;

    public SlideshowViewModel() {
        _text = new MutableLiveData<>();
        _text.setValue("This is slideshow Fragment");
        text = _text;
    }

    public final LiveData<String> getText() {
        return text;
    }
}
