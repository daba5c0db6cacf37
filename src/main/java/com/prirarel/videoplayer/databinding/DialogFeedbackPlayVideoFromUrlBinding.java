/*
 * Binds the dialog_feedback_play_video_from_url layout to a holder with its seven option and send
 * text views, the feedback EditText, a RelativeLayout, two option rows and a label. inflate builds
 * the tree without attaching it, adds it to parent only on request, and passes it to bind. bind
 * resolves all twelve children in a fixed order and constructs the holder only when every lookup
 * succeeds. Otherwise it reports the first missing view by resource name.
 */
package com.prirarel.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarel.videoplayer.R;

public final class DialogFeedbackPlayVideoFromUrlBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView btnDailymotion;

  public final TextView btnFacebook;

  public final TextView btnOthers;

  public final TextView btnSends;

  public final TextView btnTikTok;

  public final TextView btnTwitter;

  public final TextView btnVimeo;

  public final EditText edtFeedback;

  public final RelativeLayout layoutEdt;

  public final LinearLayout layoutFeedbackOptionBot;

  public final LinearLayout layoutFeedbackOptionTop;

  public final TextView tvLabel;

  private DialogFeedbackPlayVideoFromUrlBinding(RelativeLayout rootView,
      TextView btnDailymotion, TextView btnFacebook, TextView btnOthers,
      TextView btnSends, TextView btnTikTok, TextView btnTwitter,
      TextView btnVimeo, EditText edtFeedback, RelativeLayout layoutEdt,
      LinearLayout layoutFeedbackOptionBot,
      LinearLayout layoutFeedbackOptionTop, TextView tvLabel) {
    this.rootView = rootView;
    this.btnDailymotion = btnDailymotion;
    this.btnFacebook = btnFacebook;
    this.btnOthers = btnOthers;
    this.btnSends = btnSends;
    this.btnTikTok = btnTikTok;
    this.btnTwitter = btnTwitter;
    this.btnVimeo = btnVimeo;
    this.edtFeedback = edtFeedback;
    this.layoutEdt = layoutEdt;
    this.layoutFeedbackOptionBot = layoutFeedbackOptionBot;
    this.layoutFeedbackOptionTop = layoutFeedbackOptionTop;
    this.tvLabel = tvLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogFeedbackPlayVideoFromUrlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the inflated root is added with
   * addView afterwards. Passing parent with attachToRoot false only gives the root its layout
   * parameters.
   */
  public static DialogFeedbackPlayVideoFromUrlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_play_video_from_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFeedbackPlayVideoFromUrlBinding bind(View rootView) {
    // id is reassigned before every lookup, so on any break it holds the ID that failed and the
    // error path can name it.
    int id;
    // Each null result breaks out of this labeled block and skips the constructor. For example, a
    // layout missing btn_others and tv_label stops at the third lookup and reports btn_others,
    // never reaching tv_label.
    missingId: {
      id = R.id.btn_Dailymotion;
      TextView btnDailymotion = ViewBindings.findChildViewById(rootView, id);
      if (btnDailymotion == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      TextView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_others;
      TextView btnOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnOthers == null) {
        break missingId;
      }

      id = R.id.btn_sends;
      TextView btnSends = ViewBindings.findChildViewById(rootView, id);
      if (btnSends == null) {
        break missingId;
      }

      id = R.id.btn_tik_tok;
      TextView btnTikTok = ViewBindings.findChildViewById(rootView, id);
      if (btnTikTok == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      TextView btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_vimeo;
      TextView btnVimeo = ViewBindings.findChildViewById(rootView, id);
      if (btnVimeo == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.layout_edt;
      RelativeLayout layoutEdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdt == null) {
        break missingId;
      }

      // The two option rows are looked up after the seven text views, the EditText and layout_edt,
      // so a missing row is reported only when all of those exist.
      id = R.id.layout_feedback_option_bot;
      LinearLayout layoutFeedbackOptionBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackOptionBot == null) {
        break missingId;
      }

      id = R.id.layout_feedback_option_top;
      LinearLayout layoutFeedbackOptionTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackOptionTop == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so every public field of the
      // holder is non-null.
      return new DialogFeedbackPlayVideoFromUrlBinding((RelativeLayout) rootView, btnDailymotion,
          btnFacebook, btnOthers, btnSends, btnTikTok, btnTwitter, btnVimeo, edtFeedback,
          layoutEdt, layoutFeedbackOptionBot, layoutFeedbackOptionTop, tvLabel);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, e.g.
    // com.prirarel.videoplayer:id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
