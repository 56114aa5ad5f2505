/*
 * Holds the gallery screen's text in LiveData whose value is set once, in the constructor; the
 * mutable field is exposed only through the read-only getter, so observers cannot change it.
 */
package com.lordavex.fast.simplevpnpro.ui.gallery;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class GalleryViewModel extends ViewModel {
   private final MutableLiveData<String> _text;
   private final LiveData<String> text;

    public GalleryViewModel() {
        super();
        MutableLiveData<String> textlocal = new MutableLiveData<>();
        textlocal.setValue("This is gallery Fragment");
        this._text = textlocal;
        this.text = this._text;
    }

    public final LiveData<String> getText() {
        return this.text;
    }
}
