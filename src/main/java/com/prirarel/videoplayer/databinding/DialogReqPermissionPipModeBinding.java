/*
 * Binds the three text views of the dialog_req_permission_pip_mode layout to typed fields. inflate
 * builds the layout and hands its root to bind, which returns an instance only when all three IDs
 * resolve under that root and throws otherwise.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class DialogReqPermissionPipModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAccept;

  /**
   * Private; bind calls it only once textView2, textView3 and tvAccept were all found.
   */
  private DialogReqPermissionPipModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvAccept) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvAccept = tvAccept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogReqPermissionPipModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogReqPermissionPipModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_req_permission_pip_mode, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogReqPermissionPipModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // If textView3 is missing, only textView2 has been found; id stays R.id.textView3 and the
      // tv_accept lookup is skipped.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new DialogReqPermissionPipModeBinding((ConstraintLayout) rootView, textView2, textView3,
          tvAccept);
    }
    // The missing view is reported as a resource name, such as
    // "com.prirarel.videoplayer:id/tv_accept".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
