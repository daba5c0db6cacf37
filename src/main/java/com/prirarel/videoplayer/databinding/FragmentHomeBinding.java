/*
 * View binding for fragment_home, the screen with the toolbar buttons, two tabs, a pager and a
 * banner container. inflate turns the layout into views and passes the root to bind. bind looks up
 * all thirteen views in a fixed order below that root and throws at the first one that is missing.
 * A missing view therefore stops the lookup, and no binding is built.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prirarel.videoplayer.R;

/**
 * Binding for fragment_home: the toolbar buttons, the two tabs with their icons, labels and
 * indicators, the pager and the banner container.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, so it can hold whatever single view is placed in it at run time.
   */
  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivIndicatorFolder;

  @NonNull
  public final ImageView ivIndicatorVideos;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The folder tab is a LinearLayout grouping its icon and label, so it can take clicks as one
   * area.
   */
  @NonNull
  public final LinearLayout lnTabFolder;

  @NonNull
  public final LinearLayout lnTabVideo;

  @NonNull
  public final TextView tvFolder;

  @NonNull
  public final TextView tvVideo;

  /**
   * A ViewPager2; its pages are shown in its own frame, not in a container passed to each page.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAds,
      @NonNull ImageView ivFolder, @NonNull ImageView ivIndicatorFolder,
      @NonNull ImageView ivIndicatorVideos, @NonNull ImageView ivLink, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSort, @NonNull ImageView ivVideo, @NonNull LinearLayout lnTabFolder,
      @NonNull LinearLayout lnTabVideo, @NonNull TextView tvFolder, @NonNull TextView tvVideo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flAds = flAds;
    this.ivFolder = ivFolder;
    this.ivIndicatorFolder = ivIndicatorFolder;
    this.ivIndicatorVideos = ivIndicatorVideos;
    this.ivLink = ivLink;
    this.ivSetting = ivSetting;
    this.ivSort = ivSort;
    this.ivVideo = ivVideo;
    this.lnTabFolder = lnTabFolder;
    this.lnTabVideo = lnTabVideo;
    this.tvFolder = tvFolder;
    this.tvVideo = tvVideo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, which keeps bind working on this layout's root
    // and not on the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Passing true with a null parent ends in NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Labeled block: a break jumps past the return to the exception; only thirteen successful
    // lookups reach the constructor.
    missingId: {
      id = R.id.flAds;
      // findChildViewById searches below rootView, not rootView itself, and returns null for an
      // absent id.
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivIndicatorFolder;
      ImageView ivIndicatorFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorFolder == null) {
        break missingId;
      }

      id = R.id.ivIndicatorVideos;
      ImageView ivIndicatorVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorVideos == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Tabs are looked up as LinearLayout; a view of another type with this id makes the
      // assignment throw ClassCastException.
      id = R.id.lnTabFolder;
      LinearLayout lnTabFolder = ViewBindings.findChildViewById(rootView, id);
      if (lnTabFolder == null) {
        break missingId;
      }

      id = R.id.lnTabVideo;
      LinearLayout lnTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnTabVideo == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The pager is looked up last, so its absence is reported only when every other view is
      // present.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the view given to bind is a
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, flAds, ivFolder, ivIndicatorFolder,
          ivIndicatorVideos, ivLink, ivSetting, ivSort, ivVideo, lnTabFolder, lnTabVideo, tvFolder,
          tvVideo, viewPager);
    }
    // Example: if ivLink is the first missing view, id holds R.id.ivLink, the message names it,
    // and the eight views after it are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
