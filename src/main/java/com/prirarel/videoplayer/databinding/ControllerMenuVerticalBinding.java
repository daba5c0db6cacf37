/*
 * Binds the controller_menu_vertical layout to a holder with direct references to its scroll view,
 * seven icon ImageViews, seven label TextViews and the root LinearLayout. inflate creates the tree
 * without attaching it, optionally adds it to the parent, then passes it to bind. bind resolves
 * every required child in a fixed order. The first lookup that returns null stops the sequence and
 * becomes a NullPointerException naming that view's resource, so the private constructor only
 * receives non-null views.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class ControllerMenuVerticalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HorizontalScrollView horizontalScrollView;

  public final ImageView imgBooster;

  public final ImageView imgLoop;

  public final ImageView imgMirror;

  public final ImageView imgPip;

  public final ImageView imgSpeed;

  public final ImageView imgSubtitle;

  public final ImageView imgTimer;

  /**
   * llTopBar refers to the same object as the root, so getRoot() and llTopBar can be used
   * interchangeably.
   */
  public final LinearLayout llTopBar;

  public final TextView tvBooster;

  public final TextView tvLoop;

  public final TextView tvMirror;

  public final TextView tvPip;

  public final TextView tvSpeed;

  public final TextView tvSubtitle;

  public final TextView tvTimer;

  private ControllerMenuVerticalBinding(LinearLayout rootView,
      HorizontalScrollView horizontalScrollView, ImageView imgBooster,
      ImageView imgLoop, ImageView imgMirror, ImageView imgPip,
      ImageView imgSpeed, ImageView imgSubtitle, ImageView imgTimer,
      LinearLayout llTopBar, TextView tvBooster, TextView tvLoop,
      TextView tvMirror, TextView tvPip, TextView tvSpeed,
      TextView tvSubtitle, TextView tvTimer) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.imgBooster = imgBooster;
    this.imgLoop = imgLoop;
    this.imgMirror = imgMirror;
    this.imgPip = imgPip;
    this.imgSpeed = imgSpeed;
    this.imgSubtitle = imgSubtitle;
    this.imgTimer = imgTimer;
    this.llTopBar = llTopBar;
    this.tvBooster = tvBooster;
    this.tvLoop = tvLoop;
    this.tvMirror = tvMirror;
    this.tvPip = tvPip;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
    this.tvTimer = tvTimer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControllerMenuVerticalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is inflated detached
   * and then added explicitly with addView.
   */
  public static ControllerMenuVerticalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_menu_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControllerMenuVerticalBinding bind(View rootView) {
    // Each lookup first assigns id, so after a break id names exactly the view that was missing.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path below. For example, if img_loop and tv_pip were both absent, the sequence stops
    // at img_loop and the message names only that ID.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.img_booster;
      ImageView imgBooster = ViewBindings.findChildViewById(rootView, id);
      if (imgBooster == null) {
        break missingId;
      }

      id = R.id.img_loop;
      ImageView imgLoop = ViewBindings.findChildViewById(rootView, id);
      if (imgLoop == null) {
        break missingId;
      }

      id = R.id.img_mirror;
      ImageView imgMirror = ViewBindings.findChildViewById(rootView, id);
      if (imgMirror == null) {
        break missingId;
      }

      id = R.id.img_pip;
      ImageView imgPip = ViewBindings.findChildViewById(rootView, id);
      if (imgPip == null) {
        break missingId;
      }

      id = R.id.img_speed;
      ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.img_subtitle;
      ImageView imgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imgSubtitle == null) {
        break missingId;
      }

      id = R.id.img_timer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      // The top bar is the root layout itself
      LinearLayout llTopBar = (LinearLayout) rootView;

      // Reaching here means the scroll view and all seven image lookups succeeded. The root cast
      // just above throws ClassCastException if the layout root is not a LinearLayout, before any
      // label is checked.
      id = R.id.tv_booster;
      TextView tvBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvBooster == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tv_pip;
      TextView tvPip = ViewBindings.findChildViewById(rootView, id);
      if (tvPip == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Constructed only after all fifteen child lookups returned non-null views.
      return new ControllerMenuVerticalBinding((LinearLayout) rootView, horizontalScrollView,
          imgBooster, imgLoop, imgMirror, imgPip, imgSpeed, imgSubtitle, imgTimer,
          llTopBar, tvBooster, tvLoop, tvMirror, tvPip, tvSpeed, tvSubtitle, tvTimer);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
