/*
 * Binds the item_timer layout: a RelativeLayout root with a view under bottom_view and a TextView
 * under tv_title_time. rlContent is not looked up; it is the root itself, so getRoot and rlContent
 * return the same object. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first missing id.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class ItemTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_view is accepted.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitleTime;

  private ItemTimerBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.rlContent = rlContent;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // id is set before each lookup so the throw can report which one failed.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A non-RelativeLayout root therefore fails with
      // ClassCastException only after bottom_view was found, and before tv_title_time is checked.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // rootView and rlContent are passed as the same object.
      return new ItemTimerBinding((RelativeLayout) rootView, bottomView, rlContent, tvTitleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
