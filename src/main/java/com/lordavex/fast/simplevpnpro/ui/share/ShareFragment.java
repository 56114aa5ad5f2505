package com.lordavex.fast.simplevpnpro.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lordavex.fast.simplevpnpro.R;

import i.q.e0;
import i.q.g0;
import i.q.h0;
import i.q.j0;
import i.q.k0;
import i.q.u;

import j.a.b.a.a;

import o.o.c.g_2;

public final class ShareFragment extends Fragment {

    private ShareViewModel shareViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");

        // Look the view model up in the store, creating it with the default factory if absent
        k0 viewModelStore = getViewModelStore();
        g0 factory = getDefaultViewModelProviderFactory();
        // Local and anonymous classes have no canonical name, so they cannot form the lookup key
        // and are rejected.
        String canonicalName = ShareViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is a fixed prefix plus the canonical name, so every ShareViewModel lookup in
        // this store hits the same entry.
        String key = a.j("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        e0 viewModel = viewModelStore.a.get(key);
        // An existing entry of the right type is reused. isInstance is false for a missing (null)
        // entry, so that case falls through to creation.
        if (ShareViewModel.class.isInstance(viewModel)) {
            if (factory instanceof j0) {
                ((j0) factory).a(viewModel);
            }
        } else {
            viewModel = factory instanceof h0
                    ? ((h0) factory).b(key, ShareViewModel.class)
                    : factory.create(ShareViewModel.class);
            // Any instance displaced under the same key gets onCleared before it is dropped.
            e0 previous = viewModelStore.a.put(key, viewModel);
            if (previous != null) {
                previous.onCleared();
            }
        }
        shareViewModel = (ShareViewModel) viewModel;

        View root = inflater.inflate(R.layout.fragment_share, container, false);
        TextView textView = root.findViewById(R.id.text_share);
        // The observer is bound to this fragment and copies each new text into the view.
        shareViewModel.getText().observe(this, new u<String>() {
            public final void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
