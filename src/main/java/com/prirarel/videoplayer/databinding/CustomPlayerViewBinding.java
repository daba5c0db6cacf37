/*
 * Wraps the custom_player_view layout, whose root must be a ConstraintLayout, in a holder that
 * exposes only that root, because bind looks up no child views. inflate builds the tree unattached
 * and optionally adds it to parent before binding.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirarel.videoplayer.R;

public final class CustomPlayerViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private CustomPlayerViewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomPlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomPlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomPlayerViewBinding bind(View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomPlayerViewBinding((ConstraintLayout) rootView);
  }
}
