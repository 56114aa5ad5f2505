/*
 * Binds one subscription button layout whose root is a FrameLayout, unlike the LinearLayout roots
 * of the other bindings, so getRoot and the cast in bind are typed FrameLayout. Five children are
 * required: the button body, price, save container, save text and title, looked up in alphabetical
 * field order. The first absent ID stops the search and is reported by resource name in a
 * NullPointerException. inflate always routes through bind, so it applies the same checks.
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
 * Binds subscription_button: a FrameLayout root holding the button body with title and price and
 * the save badge with its text, all required.
 */
public final class SubscriptionButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buyButtonLinearLayout;

  @NonNull
  public final TextView buyPriceText;

  /**
   * buySaveFrameLayout and buySaveText are each found by ID from the root, not from each other, so
   * their nesting in the layout does not matter to bind.
   */
  @NonNull
  public final FrameLayout buySaveFrameLayout;

  @NonNull
  public final TextView buySaveText;

  @NonNull
  public final TextView buyTitleText;

  private SubscriptionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buyButtonLinearLayout, @NonNull TextView buyPriceText,
      @NonNull FrameLayout buySaveFrameLayout, @NonNull TextView buySaveText,
      @NonNull TextView buyTitleText) {
    this.rootView = rootView;
    this.buyButtonLinearLayout = buyButtonLinearLayout;
    this.buyPriceText = buyPriceText;
    this.buySaveFrameLayout = buySaveFrameLayout;
    this.buySaveText = buySaveText;
    this.buyTitleText = buyTitleText;
  }

  /**
   * Returns the FrameLayout root, which is the view to add to a parent when attachToParent was
   * false.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree, so several buttons in one container each need their own
    // inflate and binding.
    View root = inflater.inflate(R.layout.subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionButtonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Checked first, so if every child is missing the message names buy_button_linear_layout.
      LinearLayout buyButtonLinearLayout = rootView.findViewById(R.id.buy_button_linear_layout);
      if (buyButtonLinearLayout == null) {
        id = R.id.buy_button_linear_layout;
        break missingId;
      }

      TextView buyPriceText = rootView.findViewById(R.id.buy_price_text);
      if (buyPriceText == null) {
        id = R.id.buy_price_text;
        break missingId;
      }

      FrameLayout buySaveFrameLayout = rootView.findViewById(R.id.buy_save_frame_layout);
      if (buySaveFrameLayout == null) {
        id = R.id.buy_save_frame_layout;
        break missingId;
      }

      TextView buySaveText = rootView.findViewById(R.id.buy_save_text);
      if (buySaveText == null) {
        id = R.id.buy_save_text;
        break missingId;
      }

      TextView buyTitleText = rootView.findViewById(R.id.buy_title_text);
      if (buyTitleText == null) {
        id = R.id.buy_title_text;
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout's root is not a FrameLayout.
      return new SubscriptionButtonBinding((FrameLayout) rootView, buyButtonLinearLayout,
          buyPriceText, buySaveFrameLayout, buySaveText, buyTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
