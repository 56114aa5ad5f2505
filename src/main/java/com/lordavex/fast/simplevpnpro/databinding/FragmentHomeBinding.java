/*
 * Turns the home layout into a typed holder of its root and eleven required child views. Both
 * inflate overloads inflate without attaching and then call bind, so they share one validation
 * path with a tree passed straight to bind. bind checks the children in alphabetical field order
 * and stops at the first missing one. It then throws NullPointerException with that ID's resource
 * name.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavex.fast.simplevpnpro.R;

/**
 * Binds fragment_home: the connect button with its text and loader, the status line, the banner
 * container and the row of action buttons, all required, under a LinearLayout root.
 */
public final class FragmentHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button appsButton;

  /**
   * connectButton is a FrameLayout, not a Button, so clicks and state are set on the container
   * itself.
   */
  @NonNull
  public final FrameLayout connectButton;

  @NonNull
  public final ProgressBar connectLoader;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final Button noAdsButton;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView status;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Button appsButton, @NonNull FrameLayout connectButton,
      @NonNull ProgressBar connectLoader, @NonNull TextView connectionText,
      @NonNull Button locationButton, @NonNull Button noAdsButton, @NonNull Button privacyButton,
      @NonNull Button rateButton, @NonNull Button shareButton, @NonNull TextView status) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appsButton = appsButton;
    this.connectButton = connectButton;
    this.connectLoader = connectLoader;
    this.connectionText = connectionText;
    this.locationButton = locationButton;
    this.noAdsButton = noAdsButton;
    this.privacyButton = privacyButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.status = status;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts;
    // attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Done by hand after inflating; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // The labeled block lets every failed lookup share the one throw below instead of repeating it
    // eleven times.
    missingId: {
      FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        id = R.id.ad_container;
        break missingId;
      }

      Button appsButton = rootView.findViewById(R.id.apps_button);
      if (appsButton == null) {
        id = R.id.apps_button;
        break missingId;
      }

      // findViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment rather than being reported as missing.
      FrameLayout connectButton = rootView.findViewById(R.id.connect_button);
      if (connectButton == null) {
        id = R.id.connect_button;
        break missingId;
      }

      ProgressBar connectLoader = rootView.findViewById(R.id.connect_loader);
      if (connectLoader == null) {
        id = R.id.connect_loader;
        break missingId;
      }

      TextView connectionText = rootView.findViewById(R.id.connection_text);
      if (connectionText == null) {
        id = R.id.connection_text;
        break missingId;
      }

      Button locationButton = rootView.findViewById(R.id.location_button);
      if (locationButton == null) {
        id = R.id.location_button;
        break missingId;
      }

      Button noAdsButton = rootView.findViewById(R.id.no_ads_button);
      if (noAdsButton == null) {
        id = R.id.no_ads_button;
        break missingId;
      }

      Button privacyButton = rootView.findViewById(R.id.privacy_button);
      if (privacyButton == null) {
        id = R.id.privacy_button;
        break missingId;
      }

      Button rateButton = rootView.findViewById(R.id.rate_button);
      if (rateButton == null) {
        id = R.id.rate_button;
        break missingId;
      }

      Button shareButton = rootView.findViewById(R.id.share_button);
      if (shareButton == null) {
        id = R.id.share_button;
        break missingId;
      }

      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }

      // Reached only when no check broke out; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, adContainer, appsButton,
          connectButton, connectLoader, connectionText, locationButton, noAdsButton, privacyButton,
          rateButton, shareButton, status);
    }
    // For a missing connect_loader, the message ends with that ID's resource name in
    // package:id/connect_loader form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
