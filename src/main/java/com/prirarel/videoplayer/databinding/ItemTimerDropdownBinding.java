/*
 * Binds the item_timer_dropdown layout: a LinearLayout root, exposed both through getRoot and as
 * llContent, holding a TextView under tv_select_time. Both inflate overloads end in bind. bind
 * looks up that single view and throws a NullPointerException naming it when it is absent.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class ItemTimerDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSelectTime;

  private ItemTimerDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_timer_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerDropdownBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_select_time is checked.
    LinearLayout llContent = (LinearLayout) rootView;

    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Only one required lookup, so any NullPointerException from this bind names tv_select_time.
      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // rootView and llContent are the same object.
      return new ItemTimerDropdownBinding((LinearLayout) rootView, llContent, tvSelectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
