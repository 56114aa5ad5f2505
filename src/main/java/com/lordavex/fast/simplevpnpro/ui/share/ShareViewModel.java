package com.lordavex.fast.simplevpnpro.ui.share;

import androidx.lifecycle.LiveData;

import i.q.e0;
import i.q.t_2;

public final class ShareViewModel extends e0 {

    private final t_2<String> _text;
    private final LiveData<String> text;

    /**
     * Seeded once with a fixed string. Nothing in this class changes it later.
     */
    public ShareViewModel() {
        _text = new t_2<>();
        _text.setValue("This is share Fragment");
        text = _text;
    }

    public final LiveData<String> getText() {
        return text;
    }
}
