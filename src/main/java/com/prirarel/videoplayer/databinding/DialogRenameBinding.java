/*
 * Gives typed access to the six child views of the dialog_rename layout. The inflate overloads
 * build the view tree and pass its root to bind, which looks up each child by ID and constructs
 * the object only when every lookup succeeded; otherwise it throws. Callers with an
 * already-inflated root can use bind on its own.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final LinearLayout lnRename;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRename;

  /**
   * Only bind calls this constructor, after all six lookups returned views, so none of the public
   * fields is ever null.
   */
  private DialogRenameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edName,
      @NonNull ImageView ivRename, @NonNull LinearLayout lnRename, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.edName = edName;
    this.ivRename = ivRename;
    this.lnRename = lnRename;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the returned root is not part of any view
    // tree yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater; a null parent with attachToParent true
      // throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      // If lnRename were missing, edName and ivRename would already be found, id would remain
      // R.id.lnRename and the last three lookups would be skipped.
      id = R.id.lnRename;
      LinearLayout lnRename = ViewBindings.findChildViewById(rootView, id);
      if (lnRename == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root given to bind is not a ConstraintLayout,
      // even when all six children exist.
      return new DialogRenameBinding((ConstraintLayout) rootView, edName, ivRename, lnRename,
          tvCancel, tvOk, tvRename);
    }
    // id holds the lookup that returned null. It is reported by resource name, such as
    // "com.prirarel.videoplayer:id/edName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
