/*
 * Binds the dialog_delete layout, rooted in a ConstraintLayout, to a holder for its title, cancel
 * and delete text views. inflate creates the views unattached, optionally adds them to parent, and
 * then calls bind. bind checks tvCancel, tvDelete and tvTitle in that order and stops at the first
 * absent one with a NullPointerException naming its resource.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class DialogDeleteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvDelete;

  public final TextView tvTitle;

  private DialogDeleteBinding(ConstraintLayout rootView, TextView tvCancel,
      TextView tvDelete, TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it explicitly
   * after inflating with attachToRoot false.
   */
  public static DialogDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteBinding bind(View rootView) {
    int id;
    // Each break leaves id pointing at the failed lookup. For example, a layout lacking only
    // tvTitle passes the first two checks and reports tvTitle.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeleteBinding((ConstraintLayout) rootView, tvCancel, tvDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
