/*
 * Gives typed access to the views of the fragment_apps layout: an ImageView and a Switch inside a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind finds both
 * children by ID and returns a binding only when both exist; otherwise it throws with the missing
 * ID's name.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavex.fast.simplevpnpro.R;

public final class FragmentAppsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Switch switchView;

  private FragmentAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull Switch switchView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView = switchView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      // Checked after imageView, so when both are missing only image_view's absence is reported.
      Switch switchView = rootView.findViewById(R.id.switch_view);
      if (switchView == null) {
        id = R.id.switch_view;
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAppsBinding((LinearLayout) rootView, imageView, switchView);
    }
    // Turns the integer ID into its package:type/entry name so that the exception identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
