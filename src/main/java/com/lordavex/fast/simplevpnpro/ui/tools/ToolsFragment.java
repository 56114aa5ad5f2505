package com.lordavex.fast.simplevpnpro.ui.tools;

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

import o.o.c.g_2;

/**
 * Shows the tools screen text, which it reads from a ToolsViewModel that is kept in this
 * fragment's view model store.
 */
public final class ToolsFragment extends Fragment {

    private ToolsViewModel toolsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        // Look up the view model in the fragment's store, creating it when absent
        k0 viewModelStore = getViewModelStore();
        g0 factory = getDefaultViewModelProviderFactory();
        // Local and anonymous classes have no canonical name, so they cannot form a store key.
        String canonicalName = ToolsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // With this key format, every lookup by class, here or elsewhere, resolves to the same
        // stored instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        e0 viewModel = viewModelStore.a.get(key);
        // An existing instance is reused rather than rebuilt, so its state survives the view being
        // recreated.
        if (ToolsViewModel.class.isInstance(viewModel)) {
            if (factory instanceof j0) {
                ((j0) factory).a(viewModel);
            }
        } else {
            viewModel = factory instanceof h0
                    ? ((h0) factory).b(key, ToolsViewModel.class)
                    : factory.create(ToolsViewModel.class);
            // Putting under an occupied key replaces the old model, which is cleared here so it
            // can release its resources.
            e0 previous = viewModelStore.a.put(key, viewModel);
            if (previous != null) {
                previous.onCleared();
            }
        }
        toolsViewModel = (ToolsViewModel) viewModel;
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        TextView textView = root.findViewById(R.id.text_tools);
        
        // The text view is updated on every emitted value, including the one set when the model
        // was built.
        toolsViewModel.getText().observe(this, new u<String>() {
            @Override
            public final void onChanged(String str) {
                textView.setText(str);
            }
        });
        return root;
    }
}
