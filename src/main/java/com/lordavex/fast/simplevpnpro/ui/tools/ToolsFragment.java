/*
 * Backs the tools screen. onCreateView gets a ToolsViewModel scoped to this fragment, inflates
 * fragment_tools and binds the model's text LiveData to the text_tools view. The model survives
 * view recreation, while the observer is dropped when the view is destroyed.
 */
package com.lordavex.fast.simplevpnpro.ui.tools;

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

public final class ToolsFragment extends Fragment {

    private ToolsViewModel toolsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        // Look up the view model in the fragment's store, creating it when absent
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = ToolsViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which have no stable name
        // to build a key from.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This matches the default key ViewModelProvider builds itself, so the same instance is
        // returned as a plain get(ToolsViewModel.class) would give.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        toolsViewModel = new ViewModelProvider(viewModelStore, factory).get(key, ToolsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        TextView textView = root.findViewById(R.id.text_tools);
        
        // Tying the observer to the view lifecycle, not the fragment, avoids stacking observers
        // across view recreation. The LiveData already holds a value, so the text is set once the
        // view starts.
        toolsViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                textView.setText(str);
            }
        });
        return root;
    }
}
