/*
 * Holds the tools screen text in a MutableLiveData set once in the constructor, and exposes it
 * only as read-only LiveData.
 */
package com.lordavex.fast.simplevpnpro.ui.tools;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ToolsViewModel extends ViewModel {

    private final MutableLiveData<String> _text;
    private final LiveData<String> text;

    public ToolsViewModel() {
        MutableLiveData<String> textData = new MutableLiveData<String>();
        // setValue must run on the main thread, so this model has to be built there.
        textData.setValue("This is tools Fragment");
        _text = textData;
        text = _text;
    }

    public final LiveData<String> getText() {
        return text;
    }
}
