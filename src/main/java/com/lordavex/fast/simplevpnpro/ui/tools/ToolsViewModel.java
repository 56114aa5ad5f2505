package com.lordavex.fast.simplevpnpro.ui.tools;

import androidx.lifecycle.LiveData;

import i.q.e0;
import i.q.t_2;

public final class ToolsViewModel extends e0 {

    private final t_2<String> _text;
    private final LiveData<String> text;

    public ToolsViewModel() {
        t_2<String> textData = new t_2<String>();
        textData.setValue("This is tools Fragment");
        _text = textData;
        // Both fields hold the same object; callers get the LiveData type and only its read-only
        // API.
        text = _text;
    }

    public final LiveData<String> getText() {
        return text;
    }
}
