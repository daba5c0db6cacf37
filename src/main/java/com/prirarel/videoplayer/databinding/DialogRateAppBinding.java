/*
 * Gives typed, named access to the twelve child views of the dialog_rate_app layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by resource ID in a fixed order and calls the private constructor only when all of them
 * were found. Code that already holds an inflated root can call bind directly and gets the same
 * checks. The object stores only view references, and getRoot hands back the very root that bind
 * received.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast at call sites; bind casts the incoming root
   * to this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRating;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView icStar1;

  @NonNull
  public final ImageView icStar2;

  @NonNull
  public final ImageView icStar3;

  @NonNull
  public final ImageView icStar4;

  @NonNull
  public final ImageView icStar5;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutDes;

  @NonNull
  public final RelativeLayout layoutEdt;

  @NonNull
  public final LinearLayout layoutRatingStar;

  @NonNull
  public final TextView tvLabel;

  private DialogRateAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRating,
      @NonNull EditText edt, @NonNull ImageView icStar1, @NonNull ImageView icStar2,
      @NonNull ImageView icStar3, @NonNull ImageView icStar4, @NonNull ImageView icStar5,
      @NonNull ImageView img, @NonNull LinearLayout layoutDes, @NonNull RelativeLayout layoutEdt,
      @NonNull LinearLayout layoutRatingStar, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnRating = btnRating;
    this.edt = edt;
    this.icStar1 = icStar1;
    this.icStar2 = icStar2;
    this.icStar3 = icStar3;
    this.icStar4 = icStar4;
    this.icStar5 = icStar5;
    this.img = img;
    this.layoutDes = layoutDes;
    this.layoutEdt = layoutEdt;
    this.layoutRatingStar = layoutRatingStar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater creates no layout params for the root and attaches
    // it nowhere; the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params for the
    // root; attaching is left to addView below, so inflation itself never attaches.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // Each break leaves the labeled block and skips the constructor call, so the only way past the
    // block is a failed lookup, with id still set to that lookup's ID.
    missingId: {
      id = R.id.btn_rating;
      TextView btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.ic_star_1;
      ImageView icStar1 = ViewBindings.findChildViewById(rootView, id);
      if (icStar1 == null) {
        break missingId;
      }

      id = R.id.ic_star_2;
      ImageView icStar2 = ViewBindings.findChildViewById(rootView, id);
      if (icStar2 == null) {
        break missingId;
      }

      // For example, if ic_star_3 is absent, the first four lookups succeed, id stays
      // R.id.ic_star_3 after this line and the remaining seven are never tried.
      id = R.id.ic_star_3;
      ImageView icStar3 = ViewBindings.findChildViewById(rootView, id);
      if (icStar3 == null) {
        break missingId;
      }

      id = R.id.ic_star_4;
      ImageView icStar4 = ViewBindings.findChildViewById(rootView, id);
      if (icStar4 == null) {
        break missingId;
      }

      id = R.id.ic_star_5;
      ImageView icStar5 = ViewBindings.findChildViewById(rootView, id);
      if (icStar5 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_des;
      LinearLayout layoutDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      id = R.id.layout_edt;
      RelativeLayout layoutEdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdt == null) {
        break missingId;
      }

      id = R.id.layout_rating_star;
      LinearLayout layoutRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingStar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another class fails
      // here with ClassCastException even after every child was found.
      return new DialogRateAppBinding((ConstraintLayout) rootView, btnRating, edt, icStar1, icStar2,
          icStar3, icStar4, icStar5, img, layoutDes, layoutEdt, layoutRatingStar, tvLabel);
    }
    // The ID is turned into its full resource name, for example "Missing required view with ID:
    // com.prirarel.videoplayer:id/edt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
