/*
 * Binds the thirteen child views of the dialog_sort layout to typed fields: six ImageViews, six
 * LinearLayouts and one TextView. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each ID in the order below and constructs the object only when every
 * lookup succeeded; otherwise it throws for the first ID not found. Callers holding an
 * already-inflated root may call bind directly. The object keeps only these references and its
 * root, and getRoot returns that root as a ConstraintLayout.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class DialogSortBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the incoming root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheckLatest;

  @NonNull
  public final ImageView imgCheckNameAZ;

  @NonNull
  public final ImageView imgCheckNameLargest;

  @NonNull
  public final ImageView imgCheckNameZA;

  @NonNull
  public final ImageView imgCheckOldest;

  @NonNull
  public final ImageView imgCheckSizeSmall;

  @NonNull
  public final LinearLayout llSortLatest;

  @NonNull
  public final LinearLayout llSortNameAZ;

  @NonNull
  public final LinearLayout llSortNameZA;

  @NonNull
  public final LinearLayout llSortOldest;

  @NonNull
  public final LinearLayout llSortSizeLargest;

  @NonNull
  public final LinearLayout llSortSizeSmall;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, and only after all thirteen lookups returned views, so every public
   * field is non-null for the object's lifetime.
   */
  private DialogSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheckLatest,
      @NonNull ImageView imgCheckNameAZ, @NonNull ImageView imgCheckNameLargest,
      @NonNull ImageView imgCheckNameZA, @NonNull ImageView imgCheckOldest,
      @NonNull ImageView imgCheckSizeSmall, @NonNull LinearLayout llSortLatest,
      @NonNull LinearLayout llSortNameAZ, @NonNull LinearLayout llSortNameZA,
      @NonNull LinearLayout llSortOldest, @NonNull LinearLayout llSortSizeLargest,
      @NonNull LinearLayout llSortSizeSmall, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imgCheckLatest = imgCheckLatest;
    this.imgCheckNameAZ = imgCheckNameAZ;
    this.imgCheckNameLargest = imgCheckNameLargest;
    this.imgCheckNameZA = imgCheckNameZA;
    this.imgCheckOldest = imgCheckOldest;
    this.imgCheckSizeSmall = imgCheckSizeSmall;
    this.llSortLatest = llSortLatest;
    this.llSortNameAZ = llSortNameAZ;
    this.llSortNameZA = llSortNameZA;
    this.llSortOldest = llSortOldest;
    this.llSortSizeLargest = llSortSizeLargest;
    this.llSortSizeSmall = llSortSizeSmall;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params and
    // is not in any view tree when returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params for the root; because the attach flag given
    // to the inflater is always false, the root is added at most once, by addView below.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // Every break in this block jumps straight to the code after it, skipping the return; id then
    // still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.img_check_latest;
      ImageView imgCheckLatest = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckLatest == null) {
        break missingId;
      }

      id = R.id.img_check_name_a_z;
      ImageView imgCheckNameAZ = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckNameAZ == null) {
        break missingId;
      }

      id = R.id.img_check_name_largest;
      ImageView imgCheckNameLargest = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckNameLargest == null) {
        break missingId;
      }

      id = R.id.img_check_name_z_a;
      ImageView imgCheckNameZA = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckNameZA == null) {
        break missingId;
      }

      id = R.id.img_check_oldest;
      ImageView imgCheckOldest = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOldest == null) {
        break missingId;
      }

      id = R.id.img_check_size_small;
      ImageView imgCheckSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckSizeSmall == null) {
        break missingId;
      }

      id = R.id.ll_sort_latest;
      LinearLayout llSortLatest = ViewBindings.findChildViewById(rootView, id);
      if (llSortLatest == null) {
        break missingId;
      }

      id = R.id.ll_sort_name_a_z;
      LinearLayout llSortNameAZ = ViewBindings.findChildViewById(rootView, id);
      if (llSortNameAZ == null) {
        break missingId;
      }

      id = R.id.ll_sort_name_z_a;
      LinearLayout llSortNameZA = ViewBindings.findChildViewById(rootView, id);
      if (llSortNameZA == null) {
        break missingId;
      }

      id = R.id.ll_sort_oldest;
      LinearLayout llSortOldest = ViewBindings.findChildViewById(rootView, id);
      if (llSortOldest == null) {
        break missingId;
      }

      // Example: if ll_sort_size_largest is the first missing ID, the ten lookups above it
      // succeeded, id holds R.id.ll_sort_size_largest and the ll_sort_size_small and textView
      // lookups never run.
      id = R.id.ll_sort_size_largest;
      LinearLayout llSortSizeLargest = ViewBindings.findChildViewById(rootView, id);
      if (llSortSizeLargest == null) {
        break missingId;
      }

      id = R.id.ll_sort_size_small;
      LinearLayout llSortSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (llSortSizeSmall == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException
      // here despite all children being found.
      return new DialogSortBinding((ConstraintLayout) rootView, imgCheckLatest, imgCheckNameAZ,
          imgCheckNameLargest, imgCheckNameZA, imgCheckOldest, imgCheckSizeSmall, llSortLatest,
          llSortNameAZ, llSortNameZA, llSortOldest, llSortSizeLargest, llSortSizeSmall, textView);
    }
    // The failing ID is reported by resource name, for example "Missing required view with ID:
    // com.prirarel.videoplayer:id/ll_sort_oldest".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result; the exception type is
    // NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
