/*
 * View binding for dialog_timer, holding the timer spinner and the OK label. inflate builds the
 * layout and hands its root to bind. bind finds both views by id below that root and throws,
 * naming the id, at the first one it cannot find.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

/**
 * The constructor is private, so instances come only from bind, and both views are always present.
 */
public final class DialogTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spTimer;

  @NonNull
  public final TextView tvOk;

  private DialogTimerBinding(@NonNull LinearLayout rootView, @NonNull Spinner spTimer,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.spTimer = spTimer;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are inflated without a container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so bind gets this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    int id;
    // Looks up the spinner first; if both views are missing, the message names sp_timer, because
    // the search stops there.
    missingId: {
      id = R.id.sp_timer;
      Spinner spTimer = ViewBindings.findChildViewById(rootView, id);
      if (spTimer == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind is given something other than a
      // LinearLayout.
      return new DialogTimerBinding((LinearLayout) rootView, spTimer, tvOk);
    }
    // id still holds the failed lookup here, for example R.id.tv_ok when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
