/*
 * View binding for fragment_list_video: the back and delete icons, the folder name, the video list
 * and a bottom bar with rename and share areas. inflate builds the layout and passes the root to
 * bind. bind looks up eleven views in a fixed order and throws at the first one that is absent.
 * The rename and share areas are bound both as their LinearLayout containers and as their icon and
 * text.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

/**
 * Binding for fragment_list_video: the toolbar, the list and the bottom bar of selection mode.
 */
public final class FragmentListVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivSharing;

  /**
   * The rename area as a whole; its icon and label are bound separately as ivRename and tvRename.
   */
  @NonNull
  public final LinearLayout lnRename;

  /**
   * Container of the share area, bound apart from its ivSharing icon and tvShare label.
   */
  @NonNull
  public final LinearLayout lnShare;

  /**
   * A RelativeLayout holding the bottom bar, so the whole bar can be shown or hidden as one view.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  private FragmentListVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivRename, @NonNull ImageView ivSharing,
      @NonNull LinearLayout lnRename, @NonNull LinearLayout lnShare,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvFolderName, @NonNull TextView tvRename, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivRename = ivRename;
    this.ivSharing = ivSharing;
    this.lnRename = lnRename;
    this.lnShare = lnShare;
    this.rlBottom = rlBottom;
    this.rvVideo = rvVideo;
    this.tvFolderName = tvFolderName;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are inflated without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_list_video, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a non-null parent; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the failed id in place for the
    // message.
    int id;
    // Every failed lookup breaks out of this block; falling through to its end means all eleven
    // views were found.
    missingId: {
      id = R.id.ivBack;
      // The search covers views below rootView and never rootView itself.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivSharing;
      ImageView ivSharing = ViewBindings.findChildViewById(rootView, id);
      if (ivSharing == null) {
        break missingId;
      }

      // The rename container is looked up after all four icons; if an icon is missing, the lookup
      // never gets this far.
      id = R.id.lnRename;
      LinearLayout lnRename = ViewBindings.findChildViewById(rootView, id);
      if (lnRename == null) {
        break missingId;
      }

      id = R.id.lnShare;
      LinearLayout lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The video list comes after the bottom bar in the lookup order, so a missing rlBottom is
      // reported first.
      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentListVideoBinding((LinearLayout) rootView, ivBack, ivDelete, ivRename,
          ivSharing, lnRename, lnShare, rlBottom, rvVideo, tvFolderName, tvRename, tvShare);
    }
    // Example: if tvFolderName is missing, id holds R.id.tvFolderName and the message names that
    // resource; tvRename and tvShare are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
