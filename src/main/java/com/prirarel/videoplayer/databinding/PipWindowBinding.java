/*
 * Binds the popup player window: its ConstraintLayout root, a PlayerView and five image controls.
 * inflate builds the tree from R.layout.pip_window and passes the root to bind. bind resolves each
 * control below the root in a fixed order and stops at the first one absent. The root is also
 * exposed as ctWindow, so getRoot() and ctWindow return the same object.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class PipWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, taken from rootView rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout ctWindow;

  @NonNull
  public final ImageView icNext10s;

  @NonNull
  public final ImageView icPrevious10s;

  @NonNull
  public final ImageView imgOpenFullScreenPip;

  @NonNull
  public final ImageView imgPlayPip;

  /**
   * The view a Player is attached to; this binding only holds the reference.
   */
  @NonNull
  public final PlayerView plViewPip;

  /**
   * Declared as ImageView, matching the view type behind the id tv_close.
   */
  @NonNull
  public final ImageView tvClose;

  private PipWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctWindow,
      @NonNull ImageView icNext10s, @NonNull ImageView icPrevious10s,
      @NonNull ImageView imgOpenFullScreenPip, @NonNull ImageView imgPlayPip,
      @NonNull PlayerView plViewPip, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.ctWindow = ctWindow;
    this.icNext10s = icNext10s;
    this.icPrevious10s = icPrevious10s;
    this.imgOpenFullScreenPip = imgOpenFullScreenPip;
    this.imgPlayPip = imgPlayPip;
    this.plViewPip = plViewPip;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pip_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctWindow is the root itself, so it cannot be missing and needs no check. findChildViewById
      // searches only below the root and would never match it.
      ConstraintLayout ctWindow = (ConstraintLayout) rootView;

      // Lookups run in field order from ic_next_10s to tv_close. If several views are missing, the
      // earliest in this order is the one reported.
      id = R.id.ic_next_10s;
      ImageView icNext10s = ViewBindings.findChildViewById(rootView, id);
      if (icNext10s == null) {
        break missingId;
      }

      id = R.id.ic_previous_10s;
      ImageView icPrevious10s = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious10s == null) {
        break missingId;
      }

      id = R.id.img_open_full_screen_pip;
      ImageView imgOpenFullScreenPip = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenFullScreenPip == null) {
        break missingId;
      }

      id = R.id.img_play_pip;
      ImageView imgPlayPip = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPip == null) {
        break missingId;
      }

      id = R.id.pl_view_pip;
      PlayerView plViewPip = ViewBindings.findChildViewById(rootView, id);
      if (plViewPip == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // rootView is cast twice, once for ctWindow and once for the root field, and both casts
      // yield the same ConstraintLayout.
      return new PipWindowBinding((ConstraintLayout) rootView, ctWindow, icNext10s, icPrevious10s,
          imgOpenFullScreenPip, imgPlayPip, plViewPip, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
