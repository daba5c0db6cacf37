/*
 * Binds the item_folder layout: a RelativeLayout root with an ImageView under ivFolder and
 * TextViews under tvCount and tvFolderName. Both inflate overloads end in bind. bind looks up the
 * three views in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFolderName;

  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFolder,
      @NonNull TextView tvCount, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.tvCount = tvCount;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attach gives the root the parent's layout params
    // while returning the layout root itself, which bind casts.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // id keeps the last id tried, so a failure names the first missing view in the order
      // ivFolder, tvCount, tvFolderName.
      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all three children are found.
      return new ItemFolderBinding((RelativeLayout) rootView, ivFolder, tvCount, tvFolderName);
    }
    // With two views missing, only the first in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
