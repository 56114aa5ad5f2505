/*
 * Exposes the send layout's button and two text fields as checked, final references next to its
 * LinearLayout root. inflate inflates without attaching, attaches by hand if asked and passes the
 * result to bind. bind finds button2, then the email field, then the multi-line field. It throws
 * NullPointerException with the resource name of the first ID it cannot find.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavex.fast.simplevpnpro.R;

/**
 * Binds fragment_send: the send button and the text and email fields, all required, under a
 * LinearLayout root.
 */
public final class FragmentSendBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editTextTextEmailAddress;

  @NonNull
  public final EditText editTextTextMultiLine2;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSendBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull EditText editTextTextEmailAddress, @NonNull EditText editTextTextMultiLine2) {
    this.rootView = rootView;
    this.button2 = button2;
    this.editTextTextEmailAddress = editTextTextEmailAddress;
    this.editTextTextMultiLine2 = editTextTextMultiLine2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while false keeps the returned view the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_send, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Button button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        id = R.id.button2;
        break missingId;
      }

      // Typed as EditText, so a different view class under this ID throws ClassCastException here
      // instead of the missing-view error.
      EditText editTextTextEmailAddress = rootView.findViewById(R.id.editTextTextEmailAddress);
      if (editTextTextEmailAddress == null) {
        id = R.id.editTextTextEmailAddress;
        break missingId;
      }

      EditText editTextTextMultiLine2 = rootView.findViewById(R.id.editTextTextMultiLine2);
      if (editTextTextMultiLine2 == null) {
        id = R.id.editTextTextMultiLine2;
        break missingId;
      }

      return new FragmentSendBinding((LinearLayout) rootView, button2, editTextTextEmailAddress,
          editTextTextMultiLine2);
    }
    // The ID set before the break is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
