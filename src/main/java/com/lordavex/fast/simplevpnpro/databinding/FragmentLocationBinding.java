/*
 * Wraps one location row view and its three required children. The root is cast to LinearLayout
 * and stored twice, as rootView and as button. As a result getRoot and button return the same
 * object, and clicks on button are clicks on the whole row. bind looks up city, content and
 * premiumBuble in that order and throws NullPointerException naming the first missing ID.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavex.fast.simplevpnpro.R;

/**
 * Binds fragment_location, one row of the location list. The LinearLayout root doubles as button
 * and holds two text views and the premium badge.
 */
public final class FragmentLocationBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; no separate button view is looked up.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout premiumBuble;

  private FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull TextView city, @NonNull TextView content, @NonNull FrameLayout premiumBuble) {
    this.rootView = rootView;
    this.button = button;
    this.city = city;
    this.content = content;
    this.premiumBuble = premiumBuble;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the row's own root, with the parent only supplying layout
    // params.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The root cast comes first, so a non-LinearLayout root fails with ClassCastException before
      // any child lookup.
      LinearLayout button = (LinearLayout) rootView;

      TextView city = rootView.findViewById(R.id.city);
      if (city == null) {
        id = R.id.city;
        break missingId;
      }

      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      FrameLayout premiumBuble = rootView.findViewById(R.id.premium_buble);
      if (premiumBuble == null) {
        id = R.id.premium_buble;
        break missingId;
      }

      return new FragmentLocationBinding((LinearLayout) rootView, button, city, content,
          premiumBuble);
    }
    // Converts the int ID kept from the block into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
