package com.lordavex.fast.simplevpnpro.ui.gallery;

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

/**
 * Gets the fragment's GalleryViewModel from its view model store and shows that model's text in
 * R.id.text_gallery.
 */
public final class GalleryFragment extends Fragment {
    private GalleryViewModel galleryViewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
      g_2.e(layoutInflater, "inflater");
      k0 viewModelStore = getViewModelStore();
      g0 factory = getDefaultViewModelProviderFactory();
      // Local and anonymous classes have no canonical name, so they cannot form a store key.
      String canonicalName = GalleryViewModel.class.getCanonicalName();
      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // The key depends only on the class name, so later lookups in the same store find this same
      // entry.
      String key = a.j("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
      // Reuse the stored view model, otherwise create one with the default factory and store it
      e0 viewModel = viewModelStore.a.get(key);
      if (GalleryViewModel.class.isInstance(viewModel)) {
         if (factory instanceof j0) {
            ((j0) factory).a(viewModel);
         }
      } else {
         viewModel = factory instanceof h0
               ? ((h0) factory).b(key, GalleryViewModel.class)
               : factory.create(GalleryViewModel.class);
         // If put replaced an entry under this key, that model's onCleared runs so it can release
         // what it holds.
         e0 previous = viewModelStore.a.put(key, viewModel);
         if (previous != null) {
            previous.onCleared();
         }
      }
      g_2.d(viewModel, "ViewModelProviders.of(th…eryViewModel::class.java)");
      this.galleryViewModel = (GalleryViewModel)viewModel;
      // attachToRoot is false because the fragment's container adds the returned view itself.
      View root = layoutInflater.inflate(R.layout.fragment_gallery, container, false);
      View textGallery = root.findViewById(R.id.text_gallery);
      g_2.d(textGallery, "root.findViewById(R.id.text_gallery)");
      final TextView textView = (TextView)textGallery;
      GalleryViewModel model = this.galleryViewModel;
      // The field was assigned just above, so this branch does not normally run.
      if (model == null) {
         g_2.l("galleryViewModel");
         throw null;
      } else {
         model.getText().observe(this, new u<String>() {
            @Override
            public final void onChanged(String it) {
               textView.setText(it);
            }
         });
         return root;
      }
   }
}
