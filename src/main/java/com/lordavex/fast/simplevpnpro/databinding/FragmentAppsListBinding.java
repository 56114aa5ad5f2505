/*
 * Gives typed access to the views of the fragment_apps_list layout: a RecyclerView, a ProgressBar,
 * a SearchView and a TextView under a LinearLayout root. inflate creates the tree and then calls
 * bind. bind resolves the four children in a fixed order and builds the binding only when all four
 * exist. At the first missing child it stops and throws with that ID's resource name, so the
 * remaining lookups are skipped.
 */
package com.lordavex.fast.simplevpnpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavex.fast.simplevpnpro.R;

public final class FragmentAppsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchInput;

  @NonNull
  public final TextView textView8;

  private FragmentAppsListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull SearchView searchInput,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.textView8 = textView8;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout parameters without attaching.
    // The separate addView attaches only when attachToParent is true and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_apps_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // findViewById searches the root and its descendants for this ID. If the view found is not a
      // RecyclerView, this assignment throws ClassCastException before the null check.
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // This is the framework's android.widget.SearchView, so a layout that uses the AppCompat
      // SearchView class under this ID would fail the typed assignment.
      SearchView searchInput = rootView.findViewById(R.id.search_input);
      if (searchInput == null) {
        id = R.id.search_input;
        break missingId;
      }

      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      // The root must be a LinearLayout. The four children are kept exactly as found and are not
      // copied.
      return new FragmentAppsListBinding((LinearLayout) rootView, list, progressBar, searchInput,
          textView8);
    }
    // Only the first missing ID reaches this point; for example, if list and textView8 are both
    // absent, the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
