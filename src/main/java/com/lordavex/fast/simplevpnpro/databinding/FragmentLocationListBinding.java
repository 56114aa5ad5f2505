/*
 * Holds the location list screen's required button and RecyclerView alongside its LinearLayout
 * root. Both inflate paths inflate without attaching and finish in bind. bind looks each child up
 * by ID and throws NullPointerException naming the first missing one. The constructor is private,
 * so only fully bound instances exist.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavex.fast.simplevpnpro.R;

/**
 * Binds fragment_location_list: the go premium button and the list, both required, under a
 * LinearLayout root.
 */
public final class FragmentLocationListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goPremiumButton;

  /**
   * Declared as RecyclerView, so a view of another class under locations_list fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView locationsList;

  private FragmentLocationListBinding(@NonNull LinearLayout rootView,
      @NonNull Button goPremiumButton, @NonNull RecyclerView locationsList) {
    this.rootView = rootView;
    this.goPremiumButton = goPremiumButton;
    this.locationsList = locationsList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root the layout's own; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Button goPremiumButton = rootView.findViewById(R.id.go_premium_button);
      if (goPremiumButton == null) {
        id = R.id.go_premium_button;
        break missingId;
      }

      // Checked only after goPremiumButton is found, so when both are missing the message names
      // go_premium_button.
      RecyclerView locationsList = rootView.findViewById(R.id.locations_list);
      if (locationsList == null) {
        id = R.id.locations_list;
        break missingId;
      }

      return new FragmentLocationListBinding((LinearLayout) rootView, goPremiumButton,
          locationsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
