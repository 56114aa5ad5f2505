/*
 * Shows the share screen by getting a ShareViewModel from the fragment's ViewModelStore and
 * copying that model's text into the text_share TextView. The model lives in the store, so it
 * outlasts a recreated view. Observing again from the new view then delivers the current text
 * right away.
 */
package com.lordavex.fast.simplevpnpro.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lordavex.fast.simplevpnpro.R;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStore;

import o.o.c.g_2;

public final class ShareFragment extends Fragment {

    private ShareViewModel shareViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");

        // Look the view model up in the store, creating it with the default factory if absent
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = ShareViewModel.class.getCanonicalName();
        // getCanonicalName returns null only for local or anonymous classes, so this guards the
        // key built next.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key form that ViewModelProvider's get(Class) overload builds. A
        // class-based lookup of ShareViewModel in this store therefore returns this instance
        // instead of creating another.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // The default factory creates the model through its no-argument constructor only when the
        // store has no entry under this key.
        shareViewModel = new ViewModelProvider(viewModelStore, factory).get(key, ShareViewModel.class);

        View root = inflater.inflate(R.layout.fragment_share, container, false);
        TextView textView = root.findViewById(R.id.text_share);
        // The observer is bound to this fragment's view and copies each new text into it.
        shareViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            public final void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
