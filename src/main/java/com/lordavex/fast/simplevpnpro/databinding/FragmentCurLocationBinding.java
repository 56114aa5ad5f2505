/*
 * Gives typed access to the views of the fragment_cur_location layout: three ImageViews and two
 * TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind finds the children by ID in constructor order and throws with the first missing ID's
 * resource name. The frameLayout7 field is the root itself, not a looked-up child, so it and
 * getRoot() refer to the same object.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordavex.fast.simplevpnpro.R;

public final class FragmentCurLocationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout frameLayout7;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ImageView menuImage;

  private FragmentCurLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ConstraintLayout frameLayout7,
      @NonNull TextView locationDescription, @NonNull ImageView locationIcon,
      @NonNull TextView locationTitle, @NonNull ImageView menuImage) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.frameLayout7 = frameLayout7;
    this.locationDescription = locationDescription;
    this.locationIcon = locationIcon;
    this.locationTitle = locationTitle;
    this.menuImage = menuImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root, and a non-null parent only
    // supplies layout parameters. Attaching happens through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cur_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // A view with this ID that is not an ImageView throws ClassCastException at this typed
      // assignment instead of reaching the null branch.
      ImageView arrowIcon = rootView.findViewById(R.id.arrow_icon);
      if (arrowIcon == null) {
        id = R.id.arrow_icon;
        break missingId;
      }

      // The root is cast rather than looked up, so no missing-ID check applies to it. A
      // non-ConstraintLayout root throws ClassCastException here, after arrow_icon was found but
      // before the remaining lookups.
      ConstraintLayout frameLayout7 = (ConstraintLayout) rootView;

      TextView locationDescription = rootView.findViewById(R.id.location_description);
      if (locationDescription == null) {
        id = R.id.location_description;
        break missingId;
      }

      ImageView locationIcon = rootView.findViewById(R.id.location_icon);
      if (locationIcon == null) {
        id = R.id.location_icon;
        break missingId;
      }

      TextView locationTitle = rootView.findViewById(R.id.location_title);
      if (locationTitle == null) {
        id = R.id.location_title;
        break missingId;
      }

      // This is the last lookup, so menu_image is reported only when every earlier view is
      // present.
      ImageView menuImage = rootView.findViewById(R.id.menu_image);
      if (menuImage == null) {
        id = R.id.menu_image;
        break missingId;
      }

      // The root is passed both as rootView and as frameLayout7.
      return new FragmentCurLocationBinding((ConstraintLayout) rootView, arrowIcon, frameLayout7,
          locationDescription, locationIcon, locationTitle, menuImage);
    }
    // For example, when location_title and menu_image are both absent, the block exits at
    // location_title and the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
