/*
 * Wraps an inflated or existing view tree and exposes its required children as final fields. Both
 * inflate overloads end in bind, which finds each child by ID in a fixed order. bind throws
 * NullPointerException naming the first child that is absent. The root itself must be a
 * LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavex.fast.simplevpnpro.R;

/**
 * Binds fragment_get_premium: a container for the subscription buttons and a progress bar, both
 * required, under a LinearLayout root.
 */
public final class FragmentGetPremiumBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind and therefore holds non-null views.
   */
  private FragmentGetPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make inflate return the
    // parent, so bind would search the wrong root.
    View root = inflater.inflate(R.layout.fragment_get_premium, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetPremiumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      LinearLayout buttonsContainer = rootView.findViewById(R.id.buttons_container);
      if (buttonsContainer == null) {
        id = R.id.buttons_container;
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      return new FragmentGetPremiumBinding((LinearLayout) rootView, buttonsContainer, progressBar);
    }
    // getResourceName gives the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
