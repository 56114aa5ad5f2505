package com.lordavex.fast.simplevpnpro.ui.gallery;

import androidx.lifecycle.LiveData;

import i.q.e0;
import i.q.t_2;

public final class GalleryViewModel extends e0 {
   private final t_2<String> _text;
   private final LiveData<String> text;

    public GalleryViewModel() {
        super();
        t_2<String> textlocal = new t_2<>();
        // The value is set at construction, so the first observer receives it at once.
        textlocal.setValue("This is gallery Fragment");
        this._text = textlocal;
        // Only the LiveData type is exposed to callers.
        this.text = this._text;
    }

    public final LiveData<String> getText() {
        return this.text;
    }
}
