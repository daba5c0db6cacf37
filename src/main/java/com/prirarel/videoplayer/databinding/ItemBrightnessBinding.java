/*
 * Binds the item_brightness layout: a LinearLayout root holding an ImageView under img_type and a
 * TextView under tv_per_brightness. The inflate overloads end in bind, which looks up both views
 * and throws a NullPointerException naming the first missing id. HorziontalPlayActivityBinding
 * calls bind on its included_brightness view.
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

public final class ItemBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvPerBrightness;

  private ItemBrightnessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView tvPerBrightness) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvPerBrightness = tvPerBrightness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, when asked, happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrightnessBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so the throw below can name whichever view was missing,
      // checked in this order.
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_per_brightness;
      TextView tvPerBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvPerBrightness == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ItemBrightnessBinding((LinearLayout) rootView, imgType, tvPerBrightness);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
