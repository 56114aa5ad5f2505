/*
 * Gives typed access to the views of the activity_loading layout: a ConstraintLayout root holding
 * an ImageProgressBar and a TextView. inflate builds the layout and hands the root to bind, or a
 * caller can pass an already inflated root to bind directly. The private constructor is reached
 * only from bind, and only after both lookups succeed, so an instance never holds a null view.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordavex.fast.simplevpnpro.R;
import com.lordavex.fast.simplevpnpro.ui.ImageProgressBar;

public final class ActivityLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageProgressBar imageProgressBar;

  @NonNull
  public final TextView noInterntetText;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageProgressBar imageProgressBar, @NonNull TextView noInterntetText) {
    this.rootView = rootView;
    this.imageProgressBar = imageProgressBar;
    this.noInterntetText = noInterntetText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // it returns the inflated root rather than the parent. A true attachToParent needs a non-null
    // parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; a view with this ID but another type
      // fails with ClassCastException at this assignment, not in the null branch.
      ImageProgressBar imageProgressBar = rootView.findViewById(R.id.imageProgressBar);
      if (imageProgressBar == null) {
        id = R.id.imageProgressBar;
        break missingId;
      }

      TextView noInterntetText = rootView.findViewById(R.id.no_interntet_text);
      if (noInterntetText == null) {
        id = R.id.no_interntet_text;
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception below.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, imageProgressBar,
          noInterntetText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // no_interntet_text instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
