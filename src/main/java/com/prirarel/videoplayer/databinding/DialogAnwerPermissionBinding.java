/*
 * Binds the dialog_anwer_permission layout, rooted in a NestedScrollView, to a holder with its
 * inner LinearLayout, textView6 and tvOk. inflate creates the views detached, adds them to parent
 * only when asked, then passes them to bind. bind resolves the three children in order and throws
 * a NullPointerException naming the first one missing.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class DialogAnwerPermissionBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout linearLayout;

  public final TextView textView6;

  public final TextView tvOk;

  private DialogAnwerPermissionBinding(NestedScrollView rootView,
      LinearLayout linearLayout, TextView textView6, TextView tvOk) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView6 = textView6;
    this.tvOk = tvOk;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DialogAnwerPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. With false, parent only supplies layout
   * parameters to the inflated root.
   */
  public static DialogAnwerPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_anwer_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAnwerPermissionBinding bind(View rootView) {
    int id;
    // Lookups run in the order linearLayout, textView6, tv_ok, and id keeps the last attempted ID.
    // So if both textView6 and tv_ok are missing, the error names textView6.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException if the root is another type, even when
      // all three children were found.
      return new DialogAnwerPermissionBinding((NestedScrollView) rootView, linearLayout, textView6,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
