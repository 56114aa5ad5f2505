/*
 * Builds the gallery screen: it obtains a GalleryViewModel kept in this fragment's ViewModelStore,
 * inflates fragment_gallery, and binds the text_gallery TextView to the model's text LiveData. The
 * observer is tied to the view's lifecycle, so updates stop when the view is destroyed, while the
 * model, held in the store, outlives re-creation of the view.
 */
package com.lordavex.fast.simplevpnpro.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lordavex.fast.simplevpnpro.R;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStore;

import o.o.c.g_2;

public final class GalleryFragment extends Fragment {
    private GalleryViewModel galleryViewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
      g_2.e(layoutInflater, "inflater");
      ViewModelStore viewModelStore = getViewModelStore();
      ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
      String canonicalName = GalleryViewModel.class.getCanonicalName();
      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // The key is a fixed prefix plus the canonical name, so every lookup for this class in the
      // same store returns one instance; a class without a canonical name cannot form a key, hence
      // the check above.
      String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
      // Reuse the stored view model, otherwise create one with the default factory and store it
      ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, GalleryViewModel.class);
      g_2.d(viewModel, "ViewModelProviders.of(th…eryViewModel::class.java)");
      this.galleryViewModel = (GalleryViewModel)viewModel;
      View root = layoutInflater.inflate(R.layout.fragment_gallery, container, false);
      View textGallery = root.findViewById(R.id.text_gallery);
      g_2.d(textGallery, "root.findViewById(R.id.text_gallery)");
      final TextView textView = (TextView)textGallery;
      GalleryViewModel model = this.galleryViewModel;
      if (model == null) {
         g_2.l("galleryViewModel");
         throw null;
      } else {
         // Using getViewLifecycleOwner rather than the fragment ties delivery to the view; because
         // the LiveData already holds a value, the TextView receives it once the owner starts.
         model.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
               textView.setText(it);
            }
         });
         return root;
      }
   }
}
