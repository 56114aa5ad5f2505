package com.lordavex.fast.simplevpnpro.ui.slideshow;

import androidx.lifecycle.LiveData;

import i.q.e0;
import i.q.t_2;

public final class SlideshowViewModel extends e0 {

    private final t_2<String> _text;
    private final LiveData<String> text;

    /**
     * Seeded once with a fixed string. Nothing in this class changes it later.
     */
    public SlideshowViewModel() {
        _text = new t_2<>();
        _text.setValue("This is slideshow Fragment");
        text = _text;
    }

    public final LiveData<String> getText() {
        return text;
    }
}
