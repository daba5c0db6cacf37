/*
 * Binds the views of the vertical_play_activity layout to typed, final fields so callers can reach
 * each control without their own id lookups. Callers either inflate the layout through one of the
 * inflate overloads, or hand an already inflated root to bind. bind looks up every required child
 * by id, wraps the two included sub-layouts in their own binding classes, and only then calls the
 * private constructor. As a result, every instance holds a non-null reference for each field. If
 * any child is absent, bind throws instead of returning a partly filled binding.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * One instance holds references into a single inflated view tree. It keeps no other state, so a
 * new tree needs a new call to inflate or bind.
 */
public final class VerticalPlayActivityBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. In bind it receives the same object that is also
   * stored in ctContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id. bind fills it by casting the root view itself, so it is the identical object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ctContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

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
  public final ImageView imgPlayVideo;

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
   * Holds the binding object of an included sub-layout rather than its root View. Its own child
   * views are reached through that binding's fields.
   */
  @NonNull
  public final ItemBrightnessBinding includedBrightness;

  @NonNull
  public final ItemVolumeBinding includedVolume;

  @NonNull
  public final LinearLayout llCenterBar;

  @NonNull
  public final LinearLayout llTopActionbar;

  /**
   * The media3 PlayerView found in the tree. This class only stores the reference and never
   * attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlBottomBar;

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
   * Private, so bind is the only path that creates instances. Each argument has already passed a
   * null check there, apart from the root, which is only cast.
   */
  private VerticalPlayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctContainer, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgBack, @NonNull ImageView imgBooster, @NonNull ImageView imgLock,
      @NonNull ImageView imgLoop, @NonNull ImageView imgMirror, @NonNull ImageView imgMore,
      @NonNull ImageView imgNext, @NonNull ImageView imgNext10s, @NonNull ImageView imgPip,
      @NonNull ImageView imgPlayVideo, @NonNull ImageView imgPrevious,
      @NonNull ImageView imgPrevious10s, @NonNull ImageView imgRotate,
      @NonNull ImageView imgScreenshot, @NonNull ImageView imgSpeed, @NonNull ImageView imgSubtitle,
      @NonNull ImageView imgTimer, @NonNull ItemBrightnessBinding includedBrightness,
      @NonNull ItemVolumeBinding includedVolume, @NonNull LinearLayout llCenterBar,
      @NonNull LinearLayout llTopActionbar, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlBottomBar, @NonNull RelativeLayout rlToolbar,
      @NonNull SeekBar sbDuration, @NonNull TextView tvBooster, @NonNull TextView tvCountDown,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvLoop, @NonNull TextView tvMirror,
      @NonNull TextView tvPip, @NonNull TextView tvSpeed, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ctContainer = ctContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.imgBack = imgBack;
    this.imgBooster = imgBooster;
    this.imgLock = imgLock;
    this.imgLoop = imgLoop;
    this.imgMirror = imgMirror;
    this.imgMore = imgMore;
    this.imgNext = imgNext;
    this.imgNext10s = imgNext10s;
    this.imgPip = imgPip;
    this.imgPlayVideo = imgPlayVideo;
    this.imgPrevious = imgPrevious;
    this.imgPrevious10s = imgPrevious10s;
    this.imgRotate = imgRotate;
    this.imgScreenshot = imgScreenshot;
    this.imgSpeed = imgSpeed;
    this.imgSubtitle = imgSubtitle;
    this.imgTimer = imgTimer;
    this.includedBrightness = includedBrightness;
    this.includedVolume = includedVolume;
    this.llCenterBar = llCenterBar;
    this.llTopActionbar = llTopActionbar;
    this.playerView = playerView;
    this.rlBottomBar = rlBottomBar;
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
   * Satisfies ViewBinding by returning the root that was cast to ConstraintLayout in bind. The
   * return type is narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Because no parent is given, the inflated root gets no layout
   * params from a parent, and the caller must add it to a view hierarchy, for example through
   * setContentView(getRoot()).
   */
  @NonNull
  public static VerticalPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static VerticalPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is requested. The inflater then
    // returns the layout's own root rather than the parent, which is the view bind needs. Passing
    // parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.vertical_play_activity, parent, false);
    // Attaching is done here by hand after inflation. The returned root therefore stays the layout
    // root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ConstraintLayout, since it is cast without a check
   * and a different type raises ClassCastException. Children are checked in a fixed order, and the
   * first one not found decides the exception message.
   */
  @NonNull
  public static VerticalPlayActivityBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. When a lookup fails, this value names the
    // missing view after the labeled block is left.
    int id;
    // A labeled block lets each failed lookup jump straight to the shared error code below,
    // without repeating the throw for every view.
    missingId: {
      // The root is cast, not looked up, so it cannot trigger the missing-id path. A root of the
      // wrong type fails here with ClassCastException instead.
      ConstraintLayout ctContainer = (ConstraintLayout) rootView;

      // The id is assigned before each lookup and never after. For example, if img_lock is absent,
      // id still equals R.id.img_lock when the break happens, so the message names img_lock and
      // not the previous view.
      id = R.id.horizontalScrollView;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches. The result is typed by the assignment target, so a view of another class
      // with this id would fail with a cast error.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.img_back;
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

      id = R.id.img_play_video;
      ImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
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

      // Included layouts are first fetched as plain View, then handed to their own binding
      // classes. A missing include is detected here, while a missing child inside an include is
      // reported by that class's bind.
      id = R.id.included_brightness;
      View includedBrightness = ViewBindings.findChildViewById(rootView, id);
      if (includedBrightness == null) {
        break missingId;
      }
      // Runs before the remaining lookups below. If the included layout lacks one of its own
      // required children, its exception is thrown before any later views of this layout are
      // checked.
      ItemBrightnessBinding binding_includedBrightness = ItemBrightnessBinding.bind(includedBrightness);

      id = R.id.included_volume;
      View includedVolume = ViewBindings.findChildViewById(rootView, id);
      if (includedVolume == null) {
        break missingId;
      }
      ItemVolumeBinding binding_includedVolume = ItemVolumeBinding.bind(includedVolume);

      id = R.id.ll_center_bar;
      LinearLayout llCenterBar = ViewBindings.findChildViewById(rootView, id);
      if (llCenterBar == null) {
        break missingId;
      }

      id = R.id.ll_top_actionbar;
      LinearLayout llTopActionbar = ViewBindings.findChildViewById(rootView, id);
      if (llTopActionbar == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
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

      // Reached only when every lookup above found a view. The root is passed twice, once as
      // rootView and once as ctContainer, both referring to the same object.
      return new VerticalPlayActivityBinding((ConstraintLayout) rootView, ctContainer,
          horizontalScrollView, imgBack, imgBooster, imgLock, imgLoop, imgMirror, imgMore, imgNext,
          imgNext10s, imgPip, imgPlayVideo, imgPrevious, imgPrevious10s, imgRotate, imgScreenshot,
          imgSpeed, imgSubtitle, imgTimer, binding_includedBrightness, binding_includedVolume,
          llCenterBar, llTopActionbar, playerView, rlBottomBar, rlToolbar, sbDuration, tvBooster,
          tvCountDown, tvCurrentTime, tvLoop, tvMirror, tvPip, tvSpeed, tvSubtitle, tvTimer, tvTitle,
          tvTotalTime);
    }
    // getResourceName turns the numeric id back into its full resource name, in package:type/entry
    // form, so the message is readable. It throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to report a required view that was not found. No binding object
    // is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
