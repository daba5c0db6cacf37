/*
 * Binds one volume item: an image and a text view inside a LinearLayout root. Either inflate path
 * ends in bind. bind requires both img_type and tv_per_volume and reports the first one it cannot
 * find.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

/**
 * Instances exist only through bind, because the constructor is private; every field is set once
 * and never changes.
 */
public final class ItemVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvPerVolume;

  private ItemVolumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView tvPerVolume) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvPerVolume = tvPerVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by addView afterwards, so
    // bind still receives the item root.
    View root = inflater.inflate(R.layout.item_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_type is checked first, so a layout missing both views reports img_type.
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_per_volume;
      TextView tvPerVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvPerVolume == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the item layout's root is any other
      // view type.
      return new ItemVolumeBinding((LinearLayout) rootView, imgType, tvPerVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
