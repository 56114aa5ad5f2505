/*
 * Gives typed access to the views of the activity_privacy layout: an accept Button, a policy link
 * TextView and two further TextViews, all under a ConstraintLayout root. Callers use inflate to
 * create the layout, or bind for a tree that already exists. Both paths end in bind, which
 * resolves the four views in a fixed order and creates the binding only when every lookup
 * succeeds. If a lookup fails, bind throws a NullPointerException that names the missing ID.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordavex.fast.simplevpnpro.R;

public final class ActivityPrivacyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button policyAcceptButton;

  @NonNull
  public final TextView policyLink;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button policyAcceptButton, @NonNull TextView policyLink,
      @NonNull TextView textView12, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.policyAcceptButton = policyAcceptButton;
    this.policyLink = policyLink;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // needs. A non-null parent only contributes layout parameters until the explicit addView
    // attaches the root.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. For example, if both
      // policy_link and textView13 are absent, only policy_link is reported, because the block
      // exits at the first miss.
      Button policyAcceptButton = rootView.findViewById(R.id.policy_accept_button);
      if (policyAcceptButton == null) {
        id = R.id.policy_accept_button;
        break missingId;
      }

      TextView policyLink = rootView.findViewById(R.id.policy_link);
      if (policyLink == null) {
        id = R.id.policy_link;
        break missingId;
      }

      TextView textView12 = rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        id = R.id.textView12;
        break missingId;
      }

      TextView textView13 = rootView.findViewById(R.id.textView13);
      if (textView13 == null) {
        id = R.id.textView13;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all four lookups have succeeded.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, policyAcceptButton, policyLink,
          textView12, textView13);
    }
    // The message is built only on the failure path, so resource names are resolved just when a
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
