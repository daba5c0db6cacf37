/*
 * Holds the warning panel's root and its two text views, tv_accept and tv_question. inflate
 * creates the panel from its layout, and bind resolves both children under the root. If a child
 * cannot be found, bind throws NullPointerException with the resource name of the first one
 * missing. Callers keep the instance and read its public final fields.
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

/**
 * Binding for layout_warning_deneid_permission, the panel shown while media access is denied.
 */
public final class LayoutWarningDeneidPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvQuestion;

  private LayoutWarningDeneidPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccept, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningDeneidPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes until the panel is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningDeneidPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_warning_deneid_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningDeneidPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_accept is looked up before tv_question, so when both are absent the error names
      // tv_accept.
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new LayoutWarningDeneidPermissionBinding((LinearLayout) rootView, tvAccept,
          tvQuestion);
    }
    // id still holds the value set just before the failed lookup, which is what names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
