/*
 * Binds the horziontal_play_activity layout to typed, non-null fields so callers reach its views
 * without repeated id lookups. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order, wraps the two included layouts in their own binding classes, and
 * calls the private constructor only after every lookup has succeeded. If any view is missing,
 * binding stops with a NullPointerException that names that view's resource. The root is cast to
 * ConstraintLayout and also serves as ctContainer, so getRoot and ctContainer return the same
 * object.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class HorziontalPlayActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind sets it to the same ConstraintLayout
   * object it stores in ctContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind takes it from the root view itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout ctContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBooster;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgLoop;

  @NonNull
  public final ImageView imgMirror;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgNext10s;

  @NonNull
  public final ImageView imgPip;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgPrevious10s;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgScreenshot;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final ImageView imgSubtitle;

  @NonNull
  public final ImageView imgTimer;

  /**
   * Holds a nested binding rather than a View; its getRoot is the view found under
   * included_brightness, and ItemBrightnessBinding.bind has already looked up that view's own
   * children.
   */
  @NonNull
  public final ItemBrightnessBinding includedBrightness;

  /**
   * Nested binding for the view found under included_volume, built by ItemVolumeBinding.bind
   * before this object is constructed.
   */
  @NonNull
  public final ItemVolumeBinding includedVolume;

  /**
   * Only stored here; this class attaches no player to it.
   */
  @NonNull
  public final PlayerView plViewHorizontal;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlCenterBar;

  @NonNull
  public final RelativeLayout rlControllerTopbar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SeekBar sbDuration;

  @NonNull
  public final TextView tvBooster;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvPip;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so bind is the only way to build an instance, and every field passed a null check (or
   * is the root) before it is stored.
   */
  private HorziontalPlayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctContainer, @NonNull ImageView imgBack,
      @NonNull ImageView imgBooster, @NonNull ImageView imgLock, @NonNull ImageView imgLoop,
      @NonNull ImageView imgMirror, @NonNull ImageView imgMore, @NonNull ImageView imgNext,
      @NonNull ImageView imgNext10s, @NonNull ImageView imgPip, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPrevious, @NonNull ImageView imgPrevious10s,
      @NonNull ImageView imgRotate, @NonNull ImageView imgScreenshot, @NonNull ImageView imgSpeed,
      @NonNull ImageView imgSubtitle, @NonNull ImageView imgTimer,
      @NonNull ItemBrightnessBinding includedBrightness, @NonNull ItemVolumeBinding includedVolume,
      @NonNull PlayerView plViewHorizontal, @NonNull RelativeLayout rlBottomBar,
      @NonNull RelativeLayout rlCenterBar, @NonNull RelativeLayout rlControllerTopbar,
      @NonNull RelativeLayout rlToolbar, @NonNull SeekBar sbDuration, @NonNull TextView tvBooster,
      @NonNull TextView tvCountDown, @NonNull TextView tvCurrentTime, @NonNull TextView tvLoop,
      @NonNull TextView tvMirror, @NonNull TextView tvPip, @NonNull TextView tvSpeed,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTimer, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ctContainer = ctContainer;
    this.imgBack = imgBack;
    this.imgBooster = imgBooster;
    this.imgLock = imgLock;
    this.imgLoop = imgLoop;
    this.imgMirror = imgMirror;
    this.imgMore = imgMore;
    this.imgNext = imgNext;
    this.imgNext10s = imgNext10s;
    this.imgPip = imgPip;
    this.imgPlay = imgPlay;
    this.imgPrevious = imgPrevious;
    this.imgPrevious10s = imgPrevious10s;
    this.imgRotate = imgRotate;
    this.imgScreenshot = imgScreenshot;
    this.imgSpeed = imgSpeed;
    this.imgSubtitle = imgSubtitle;
    this.imgTimer = imgTimer;
    this.includedBrightness = includedBrightness;
    this.includedVolume = includedVolume;
    this.plViewHorizontal = plViewHorizontal;
    this.rlBottomBar = rlBottomBar;
    this.rlCenterBar = rlCenterBar;
    this.rlControllerTopbar = rlControllerTopbar;
    this.rlToolbar = rlToolbar;
    this.sbDuration = sbDuration;
    this.tvBooster = tvBooster;
    this.tvCountDown = tvCountDown;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLoop = tvLoop;
    this.tvMirror = tvMirror;
    this.tvPip = tvPip;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static HorziontalPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorziontalPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. A non-null parent only supplies layout params
    // here, and the view is added by hand below. That way the returned view is the layout root and
    // not the parent, which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.horziontal_play_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view. rootView must be a ConstraintLayout with every required
   * child id beneath it; otherwise this throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static HorziontalPlayActivityBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, skipping the
    // constructor, so reaching the return means every lookup found a view.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing id is checked.
      ConstraintLayout ctContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Lookups run in this order and only the first missing one is reported: if both img_back and
      // tv_title are absent, the error names img_back.
      id = R.id.img_back;
      // findChildViewById searches the children of rootView and returns null when none matches.
      // Its generic result is cast to the declared type at assignment, so a view of the wrong
      // class under this id fails with ClassCastException instead of a null.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_booster;
      ImageView imgBooster = ViewBindings.findChildViewById(rootView, id);
      if (imgBooster == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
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

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_next_10s;
      ImageView imgNext10s = ViewBindings.findChildViewById(rootView, id);
      if (imgNext10s == null) {
        break missingId;
      }

      id = R.id.img_pip;
      ImageView imgPip = ViewBindings.findChildViewById(rootView, id);
      if (imgPip == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.img_previous_10s;
      ImageView imgPrevious10s = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious10s == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.img_screenshot;
      ImageView imgScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshot == null) {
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

      // An included layout is found by the id of its include tag and then handed to
      // ItemBrightnessBinding.bind. A missing child inside it throws from that bind, naming the
      // inner id rather than one from this layout.
      id = R.id.included_brightness;
      View includedBrightness = ViewBindings.findChildViewById(rootView, id);
      if (includedBrightness == null) {
        break missingId;
      }
      ItemBrightnessBinding binding_includedBrightness = ItemBrightnessBinding.bind(includedBrightness);

      id = R.id.included_volume;
      View includedVolume = ViewBindings.findChildViewById(rootView, id);
      if (includedVolume == null) {
        break missingId;
      }
      // Same pattern for the volume include: the found view is wrapped by ItemVolumeBinding.bind
      // before the remaining lookups continue.
      ItemVolumeBinding binding_includedVolume = ItemVolumeBinding.bind(includedVolume);

      id = R.id.pl_view_horizontal;
      PlayerView plViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (plViewHorizontal == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_center_bar;
      RelativeLayout rlCenterBar = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterBar == null) {
        break missingId;
      }

      id = R.id.rl_controller_topbar;
      RelativeLayout rlControllerTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rlControllerTopbar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.sb_duration;
      SeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.tv_booster;
      TextView tvBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvBooster == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as ctContainer, both the same cast object.
      return new HorziontalPlayActivityBinding((ConstraintLayout) rootView, ctContainer, imgBack,
          imgBooster, imgLock, imgLoop, imgMirror, imgMore, imgNext, imgNext10s, imgPip, imgPlay,
          imgPrevious, imgPrevious10s, imgRotate, imgScreenshot, imgSpeed, imgSubtitle, imgTimer,
          binding_includedBrightness, binding_includedVolume, plViewHorizontal, rlBottomBar,
          rlCenterBar, rlControllerTopbar, rlToolbar, sbDuration, tvBooster, tvCountDown,
          tvCurrentTime, tvLoop, tvMirror, tvPip, tvSpeed, tvSubtitle, tvTimer, tvTitle,
          tvTotalTime);
    }
    // Converts the numeric id into its full resource name (for example
    // com.prirarel.videoplayer:id/img_back) so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
