/*
 * Gives typed access to the views of the fragment_connect_info layout: an ad container, four
 * TextViews, a TemplateView and a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind looks up the children by ID in constructor order and throws with the first
 * missing ID's resource name. The frameLayout field is not a lookup: it is the root itself, cast
 * to ConstraintLayout.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordavex.fast.simplevpnpro.R;
import com.lordavex.fast.simplevpnpro.services.ads.TemplateView;

public final class FragmentConnectInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView connectBytes;

  @NonNull
  public final TextView connectDuration;

  @NonNull
  public final TextView connectInfo;

  @NonNull
  public final TextView connectMessage;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TemplateView myTemplate;

  private FragmentConnectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull TextView connectBytes,
      @NonNull TextView connectDuration, @NonNull TextView connectInfo,
      @NonNull TextView connectMessage, @NonNull ConstraintLayout frameLayout,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.connectBytes = connectBytes;
    this.connectDuration = connectDuration;
    this.connectInfo = connectInfo;
    this.connectMessage = connectMessage;
    this.frameLayout = frameLayout;
    this.myTemplate = myTemplate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, because attachToRoot is false. If attachToParent
    // is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_connect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The container is typed as LinearLayout, so a view with this ID of another layout class
      // throws ClassCastException at this assignment.
      LinearLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        id = R.id.ad_container;
        break missingId;
      }

      // connect_bytes, connect_duration, connect_info and connect_message are checked in that
      // order, and only the first one that is absent is reported.
      TextView connectBytes = rootView.findViewById(R.id.connect_bytes);
      if (connectBytes == null) {
        id = R.id.connect_bytes;
        break missingId;
      }

      TextView connectDuration = rootView.findViewById(R.id.connect_duration);
      if (connectDuration == null) {
        id = R.id.connect_duration;
        break missingId;
      }

      TextView connectInfo = rootView.findViewById(R.id.connect_info);
      if (connectInfo == null) {
        id = R.id.connect_info;
        break missingId;
      }

      TextView connectMessage = rootView.findViewById(R.id.connect_message);
      if (connectMessage == null) {
        id = R.id.connect_message;
        break missingId;
      }

      // No lookup or null check is done here: frameLayout is the same object as the root returned
      // by getRoot(). A root that is not a ConstraintLayout fails this cast before my_template is
      // looked up.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // TemplateView is the app's own view class from the services.ads package. The layout must
      // declare a view of that class under my_template for this typed lookup to succeed.
      TemplateView myTemplate = rootView.findViewById(R.id.my_template);
      if (myTemplate == null) {
        id = R.id.my_template;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameLayout, so both fields refer
      // to the same view.
      return new FragmentConnectInfoBinding((ConstraintLayout) rootView, adContainer, connectBytes,
          connectDuration, connectInfo, connectMessage, frameLayout, myTemplate);
    }
    // Reached only through a break, so the integer ID is always assigned before its resource name
    // is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
