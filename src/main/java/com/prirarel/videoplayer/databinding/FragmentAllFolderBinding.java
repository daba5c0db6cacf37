/*
 * Binds fragment_all_folder: the search field and icon, the empty-state image and text, the
 * loading bar, the folder list and the permission warning. bind looks up each view in a fixed
 * order and stops at the first that is missing. The warning is first found as a plain view and
 * then bound in turn by LayoutWarningDeneidPermissionBinding.bind. Callers reach its children
 * through that nested binding rather than through this one.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

/**
 * Binding for fragment_all_folder. llPermissionDeneid wraps the included
 * layout_warning_deneid_permission.
 */
public final class FragmentAllFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A binding rather than a view: its root is reached through its own getRoot, its children
   * through its fields.
   */
  @NonNull
  public final LayoutWarningDeneidPermissionBinding llPermissionDeneid;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final TextView tvEmpty;

  private FragmentAllFolderBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch,
      @NonNull LayoutWarningDeneidPermissionBinding llPermissionDeneid,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvFolder, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llPermissionDeneid = llPermissionDeneid;
    this.pbLoading = pbLoading;
    this.rvFolder = rvFolder;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always works on this layout's root, whatever parent
    // is given.
    View root = inflater.inflate(R.layout.fragment_all_folder, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here, before any binding
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFolderBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so the value left after a break is the id that
    // failed.
    int id;
    // Every missing view breaks to the exception below; only a full set of eight reaches the
    // constructor.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The included layout is found by the id it carries in this layout, below the root like the
      // other views.
      id = R.id.ll_permission_deneid;
      View llPermissionDeneid = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionDeneid == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and skips the
      // message below.
      LayoutWarningDeneidPermissionBinding binding_llPermissionDeneid =
          LayoutWarningDeneidPermissionBinding.bind(llPermissionDeneid);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvFolder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new FragmentAllFolderBinding((LinearLayout) rootView, edSearch, ivEmpty, ivSearch,
          binding_llPermissionDeneid, pbLoading, rvFolder, tvEmpty);
    }
    // Example: if rvFolder is missing, the views before it are found, id holds R.id.rvFolder, and
    // tvEmpty is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
