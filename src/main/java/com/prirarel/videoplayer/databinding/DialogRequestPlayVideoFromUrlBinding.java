/*
 * Gives typed access to the six child views of the dialog_request_play_video_from_url layout,
 * whose root is a RelativeLayout. The inflate overloads create the view tree and pass its root to
 * bind, which resolves each child by ID and throws on the first that is absent. Only a fully
 * resolved set of views reaches the private constructor.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class DialogRequestPlayVideoFromUrlBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNope;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLabel;

  /**
   * Bound as a plain View, so any view class under that ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DialogRequestPlayVideoFromUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNope, @NonNull TextView btnYes, @NonNull ImageView img,
      @NonNull TextView tvDes, @NonNull TextView tvLabel, @NonNull View view) {
    this.rootView = rootView;
    this.btnNope = btnNope;
    this.btnYes = btnYes;
    this.img = img;
    this.tvDes = tvDes;
    this.tvLabel = tvLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogRequestPlayVideoFromUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogRequestPlayVideoFromUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build layout params for the root; attaching waits for
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_request_play_video_from_url, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogRequestPlayVideoFromUrlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.btn_nope;
      TextView btnNope = ViewBindings.findChildViewById(rootView, id);
      if (btnNope == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // For instance, if tv_label is absent, the first four lookups have succeeded, id holds
      // R.id.tv_label and the view lookup never runs.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a
      // RelativeLayout.
      return new DialogRequestPlayVideoFromUrlBinding((RelativeLayout) rootView, btnNope, btnYes,
          img, tvDes, tvLabel, view);
    }
    // id is the lookup that came back null, reported by name, for example
    // "com.prirarel.videoplayer:id/btn_yes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
