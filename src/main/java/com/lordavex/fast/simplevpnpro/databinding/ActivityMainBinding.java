/*
 * Gives typed access to the views of the activity_main layout, whose root is a DrawerLayout
 * holding a NavigationView, a ProgressBar and a FrameLayout. inflate creates the view tree and
 * passes its root to bind. bind resolves each child by ID in declaration order and calls the
 * private constructor only when all three are present; otherwise it throws with the ID's resource
 * name. The drawerLayout field is not looked up: it is the root itself.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lordavex.fast.simplevpnpro.R;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final FrameLayout progressBarLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull ProgressBar progressBar2,
      @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.progressBar2 = progressBar2;
    this.progressBarLayout = progressBarLayout;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation, because attachToRoot is
    // false. Attaching is a separate addView call, which fails with NullPointerException when
    // attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // No lookup or null check is done here because the drawer is the root view, so drawerLayout
      // and getRoot() return the same object. A root of any other type throws ClassCastException
      // at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // A view carrying this ID but of a different class makes the typed assignment throw
      // ClassCastException instead of reaching the null check.
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        id = R.id.nav_view;
        break missingId;
      }

      ProgressBar progressBar2 = rootView.findViewById(R.id.progressBar2);
      if (progressBar2 == null) {
        id = R.id.progressBar2;
        break missingId;
      }

      FrameLayout progressBarLayout = rootView.findViewById(R.id.progress_bar_layout);
      if (progressBarLayout == null) {
        id = R.id.progress_bar_layout;
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navView, progressBar2,
          progressBarLayout);
    }
    // The thrown message uses the full resource name of whichever ID the block left with, for
    // example progress_bar_layout when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
