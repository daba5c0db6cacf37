/*
 * Builds the app's dialogs, each on a plain Dialog whose content is an inflated view binding, and
 * reports the user's choice through callbacks. Listeners share changing state through Ref boxes
 * and a mutable list, because the lambdas must update values after the builder returns. Many
 * buttons create a small click object on each tap, pass it the dialog, binding and callbacks, and
 * invoke it at once. The public helpers that follow the builders change a dialog already on screen
 * rather than building one.
 */
package com.prirarel.videoplayer.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogAnwerPermissionBinding
import com.prirarel.videoplayer.databinding.DialogDeleteBinding
import com.prirarel.videoplayer.databinding.DialogFeedbackPlayVideoFromUrlBinding
import com.prirarel.videoplayer.databinding.DialogRateAppBinding
import com.prirarel.videoplayer.databinding.DialogRenameBinding
import com.prirarel.videoplayer.databinding.DialogRequestPlayVideoFromUrlBinding
import com.prirarel.videoplayer.databinding.DialogSortBinding
import com.prirarel.videoplayer.databinding.DialogSpeedBinding
import com.prirarel.videoplayer.databinding.DialogTimerBinding
import com.prirarel.videoplayer.databinding.ItemTimerBinding
import com.prirarel.videoplayer.databinding.ItemTimerDropdownBinding
import kotlin.jvm.internal.Ref

/**
 * Holds no state: each dialog's state lives in locals captured by its own listeners, so two calls
 * never share it.
 */
object DialogUtil {

    /**
     * Minus and plus step the speed by 0.25x between 0.25x and 2.00x. Cancelling, by the button or
     * by back, calls onCancel.
     */
    fun showDialogSpeed(activity: Activity, speed: Float, onOk: (Float) -> Unit, onCancel: () -> Unit) {
        val dialog = Dialog(activity)
        val binding = DialogSpeedBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // A box shared with SpeedSelectListener and read by the buttons below; its element is 0f
        // until something sets it.
        val speedValue = Ref.FloatRef()
        val onSelect = SpeedSelectListener(binding, speedValue)
        // Applies the incoming speed before any button can be tapped.
        onSelect(speed)
        binding.btnMinus.setOnClickListener {
            // The bound is checked before stepping: at 0.5, minus passes 0.25 to onSelect, and at
            // 0.25 it does nothing. Plus works the same way at 2.0.
            if (speedValue.element > 0.25f) onSelect(speedValue.element - 0.25f)
        }
        binding.btnPlus.setOnClickListener {
            if (speedValue.element < 2f) onSelect(speedValue.element + 0.25f)
        }
        binding.tvOk.setOnClickListener {
            // dismiss, unlike cancel, does not fire the cancel listener, so OK never also calls
            // onCancel.
            dialog.dismiss()
            onOk(speedValue.element)
        }
        // cancel goes through the same listener that the back key triggers, so both paths end in
        // one onCancel call.
        binding.tvCancel.setOnClickListener { dialog.cancel() }
        dialog.setOnCancelListener { onCancel() }
        dialog.show()
    }

    // The chosen sleep time in ms goes to onSelect when OK is tapped; 0 means off.
    fun showDialogSetTimer(context: Context, onSelect: (Long) -> Unit) {
        val dialog = Dialog(context)
        val binding = DialogTimerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // times and titles are matched by index, and the spinner position picks from both, so an
        // entry added to one list needs its partner in the other.
        val times = listOf(0L, Constants.MINUTE_15, Constants.MINUTE_30, Constants.MINUTE_45, Constants.MINUTE_60)
        val titles = listOf(
            R.string.text_time_off, R.string.text_time_15_min, R.string.text_time_30,
            R.string.text_time_45, R.string.text_time_60
        )
        // Both views are inflated fresh on every call, ignoring convertView, and each shows the
        // title at its position.
        binding.spTimer.adapter = object : ArrayAdapter<Int>(context, R.layout.item_timer, titles) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                ItemTimerBinding.inflate(LayoutInflater.from(context), parent, false)
                    .apply { tvTitleTime.setText(titles[position]) }.root

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                ItemTimerDropdownBinding.inflate(LayoutInflater.from(context), parent, false)
                    .apply { tvSelectTime.setText(titles[position]) }.root
        }
        binding.tvOk.setOnClickListener {
            dialog.dismiss()
            // An untouched spinner sits at position 0, which sends 0L. Picking the third row gives
            // position 2 and sends Constants.MINUTE_30. Closing the dialog in any other way calls
            // nothing.
            onSelect(times[binding.spTimer.selectedItemPosition])
        }
        dialog.show()
    }

    /**
     * Checks the current sortType first. A tap on a row creates that row's click object from the
     * dialog, onSort and binding and runs it immediately.
     */
    fun dialogSort(activity: Activity, sortType: Int, onSort: (Int) -> Unit) {
        val dialog = Dialog(activity)
        val binding = DialogSortBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        showSortChecked(binding, sortType)
        binding.llSortLatest.setOnClickListener { DialogSortLatestClick(dialog, onSort, binding)() }
        binding.llSortOldest.setOnClickListener { DialogSortOldestClick(dialog, onSort, binding)() }
        binding.llSortNameAZ.setOnClickListener { DialogSortAzClick(dialog, onSort, binding)() }
        binding.llSortNameZA.setOnClickListener { DialogSortZaClick(dialog, onSort, binding)() }
        binding.llSortSizeLargest.setOnClickListener {
            DialogSortLargestClick(dialog, onSort, binding)()
        }
        binding.llSortSizeSmall.setOnClickListener {
            DialogSortSmallestClick(dialog, onSort, binding)()
        }
        dialog.show()
    }

    /**
     * Moves the check mark before onSort runs; it neither dismisses the dialog nor checks the
     * range of type.
     */
    fun dialogSortOnShowOptionSelected(
        onSort: (Int) -> Unit,
        binding: DialogSortBinding,
        type: Int
    ) {
        showSortChecked(binding, type)
        onSort(type)
    }

    // Only the check of the given sort code (1 latest .. 6 smallest) stays visible.
    private fun showSortChecked(binding: DialogSortBinding, type: Int) {
        // Example: type 3 matches index 2, so imgCheckNameAZ is shown and the other five are gone;
        // a type outside 1..6 hides all six.
        listOf(
            binding.imgCheckLatest, binding.imgCheckOldest, binding.imgCheckNameAZ,
            binding.imgCheckNameZA, binding.imgCheckNameLargest, binding.imgCheckSizeSmall
        ).forEachIndexed { index, check -> if (index + 1 == type) check.show() else check.gone() }
    }

    /**
     * tvOk is the only listener, and no callback reaches the caller.
     */
    fun openAnswerQuestion(activity: Activity) {
        val dialog = Dialog(activity)
        val binding = DialogAnwerPermissionBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvOk.setOnClickListener { DialogOpenAnswerQuestionDismiss(dialog)() }
        dialog.show()
    }

    /**
     * Each button creates a click object that holds its callback and the dialog. Closing with back
     * or an outside touch runs neither onDelete nor onCancel, since no cancel listener is set.
     */
    fun showDialogDelete(context: Context, onDelete: () -> Unit, onCancel: () -> Unit) {
        val dialog = Dialog(context)
        val binding = DialogDeleteBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.tvDelete.setOnClickListener { DeleteConfirmClick(onDelete, dialog)() }
        binding.tvCancel.setOnClickListener { DeleteCancelClick(onCancel, dialog)() }
        dialog.show()
    }

    fun showDialogRename(
        context: Context,
        name: String,
        onDismiss: () -> Unit,
        getText: (String) -> Unit
    ) {
        val dialog = Dialog(context)
        val binding = DialogRenameBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // The field is pre-filled with name, and RenameOkClick gets the binding itself, along with
        // context and getText.
        binding.edName.setText(name)
        binding.tvOk.setOnClickListener { RenameOkClick(binding, context, getText, dialog)() }
        binding.tvCancel.setOnClickListener { RenameCancelClick(onDismiss, dialog)() }
        dialog.show()
    }

    fun showDialogRateApp(
        context: Context,
        activity: Activity,
        onRating: () -> Unit,
        onSubmit: (CharSequence) -> Unit
    ) {
        // The dialog belongs to activity while its view is inflated from context. The five stars
        // differ only in the click class they build; each gets the same five values.
        val dialog = Dialog(activity)
        val binding = DialogRateAppBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.icStar1.setOnClickListener {
            RateAppStars1(binding, context, onSubmit, dialog, onRating)()
        }
        binding.icStar2.setOnClickListener {
            RateAppStars2(binding, context, onSubmit, dialog, onRating)()
        }
        binding.icStar3.setOnClickListener {
            RateAppStars3(binding, context, onSubmit, dialog, onRating)()
        }
        binding.icStar4.setOnClickListener {
            RateAppStars4(binding, context, onSubmit, dialog, onRating)()
        }
        binding.icStar5.setOnClickListener {
            RateAppStars5(binding, context, onSubmit, dialog, onRating)()
        }
        dialog.show()
    }

    /**
     * Four or five stars: the button opens the store. One to three stars: the feedback field shows
     * and the button sends its text.
     */
    fun showDialogRateAppOnSubScribeStar(
        binding: DialogRateAppBinding,
        context: Context,
        onSubmit: (CharSequence) -> Unit,
        dialog: Dialog,
        onRating: () -> Unit,
        star: Int
    ) {
        // Every call replaces btnRating's listener, so the last star tapped decides what the
        // button does: tapping 2 and then 5 leaves it calling onRating. A star outside the five
        // constants leaves the dialog unchanged.
        when (star) {
            Constants.STAR_NUM_4, Constants.STAR_NUM_5 -> {
                binding.layoutEdt.gone()
                binding.btnRating.setText(R.string.text_rating_me)
                binding.btnRating.setOnClickListener {
                    onRating()
                    dialog.dismiss()
                }
            }

            Constants.STAR_NUM_1, Constants.STAR_NUM_2, Constants.STAR_NUM_3 -> {
                binding.layoutEdt.show()
                binding.btnRating.setText(R.string.text_submit)
                binding.btnRating.setOnClickListener {
                    // The field's text is read when the button is tapped, and it is handed over
                    // before the dismiss.
                    onSubmit(binding.edt.text)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Yes dismisses and then calls onYes. Nope and back only dismiss, so the caller hears only
     * about a yes.
     */
    fun showRequestPlayVideoFromUrlDialog(context: Context, activity: Activity, onYes: () -> Unit) {
        val dialog = Dialog(activity)
        val binding = DialogRequestPlayVideoFromUrlBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.btnYes.setOnClickListener {
            dialog.dismiss()
            onYes()
        }
        binding.btnNope.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * onSend gets the chosen platforms; with "others" chosen, onSendOther also gets the typed text.
     */
    fun showFeedbackPlayVideoFromUrl(
        context: Context,
        activity: Activity,
        onSend: (String) -> Unit,
        onSendOther: (String, CharSequence) -> Unit
    ) {
        val dialog = Dialog(activity)
        val binding = DialogFeedbackPlayVideoFromUrlBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // One box per choice, shared by the button listeners so that each can see which of the
        // others are on.
        val isClickTwitter = Ref.BooleanRef()
        val isClickFaceBook = Ref.BooleanRef()
        val isClickDailymotion = Ref.BooleanRef()
        val isClickTikTok = Ref.BooleanRef()
        val isClickVimeo = Ref.BooleanRef()
        val isClickOthers = Ref.BooleanRef()
        // Shared with the platform click objects; whatever they put here is what Send joins.
        val listPlatform = mutableListOf<String>()
        // Holds the text for onSendOther, and starts as an empty string so it is never null.
        val textOther = Ref.ObjectRef<String>()
        textOther.element = ""
        binding.layoutEdt.gone()
        // Send starts disabled, so nothing can be sent before a first choice.
        binding.btnSends.isEnabled = false
        binding.btnTwitter.setOnClickListener {
            FeedbackTwitterClick(
                isClickTwitter, binding, listPlatform, context, isClickFaceBook,
                isClickDailymotion, isClickTikTok, isClickVimeo, isClickOthers
            )()
        }
        binding.btnFacebook.setOnClickListener {
            FeedbackFacebookClick(
                isClickFaceBook, binding, listPlatform, context, isClickTwitter,
                isClickDailymotion, isClickTikTok, isClickVimeo, isClickOthers
            )()
        }
        binding.btnDailymotion.setOnClickListener {
            FeedbackDailymotionClick(
                isClickDailymotion, binding, listPlatform, context, isClickTwitter,
                isClickFaceBook, isClickTikTok, isClickVimeo, isClickOthers
            )()
        }
        binding.btnTikTok.setOnClickListener {
            FeedbackTiktokClick(
                isClickTikTok, binding, listPlatform, context, isClickTwitter,
                isClickFaceBook, isClickDailymotion, isClickVimeo, isClickOthers
            )()
        }
        binding.btnVimeo.setOnClickListener {
            FeedbackVimeoClick(
                isClickVimeo, binding, listPlatform, context, isClickTwitter,
                isClickFaceBook, isClickDailymotion, isClickTikTok, isClickOthers
            )()
        }
        binding.btnOthers.setOnClickListener {
            // Others toggles only its own flag and the feedback field and adds nothing to
            // listPlatform, so its text travels only through onSendOther.
            if (isClickOthers.element) {
                isClickOthers.element = false
                binding.layoutEdt.gone()
                // The flag is cleared first so that the enable check counts others as off.
                showFeedbackPlayVideoFromUrlOnNotClickTypeVideo(
                    isClickTwitter, isClickFaceBook, isClickDailymotion, isClickTikTok,
                    isClickVimeo, isClickOthers, binding, binding.btnOthers
                )
            } else {
                isClickOthers.element = true
                binding.layoutEdt.show()
                showFeedbackPlayVideoFromUrlOnClickTypeVideo(binding, binding.btnOthers)
            }
        }
        // The watcher is given the textOther box, which is the only source Send reads for the
        // typed text.
        binding.edtFeedback.addTextChangedListener(OtherPlatformTextWatcher(textOther))
        binding.btnSends.setOnClickListener {
            if (isClickOthers.element) {
                // joinToString puts ", " between entries, so entries a and b arrive as "a, b".
                onSendOther(listPlatform.joinToString(), textOther.element)
            } else {
                onSend(listPlatform.joinToString())
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    // The chosen platform looks selected and sending becomes possible.
    fun showFeedbackPlayVideoFromUrlOnClickTypeVideo(
        binding: DialogFeedbackPlayVideoFromUrlBinding,
        view: TextView
    ) {
        // Enabling skips the other flags, since one choice is enough.
        view.setBackgroundResource(R.drawable.bg_radius_100dp_gradient_orange)
        binding.btnSends.isEnabled = true
    }

    // The platform looks unselected; sending stays possible only while another choice is left.
    fun showFeedbackPlayVideoFromUrlOnNotClickTypeVideo(
        isClickTwitter: Ref.BooleanRef,
        isClickFaceBook: Ref.BooleanRef,
        isClickDailymotion: Ref.BooleanRef,
        isClickTikTok: Ref.BooleanRef,
        isClickVimeo: Ref.BooleanRef,
        isClickOthers: Ref.BooleanRef,
        binding: DialogFeedbackPlayVideoFromUrlBinding,
        view: TextView
    ) {
        // isClickOthers is counted too, so callers must update their flag first. Example:
        // un-choosing others while no platform is on leaves Send disabled.
        view.setBackgroundResource(R.drawable.bg_radius_100dp_stroke_gray)
        binding.btnSends.isEnabled = isClickTwitter.element || isClickFaceBook.element ||
                isClickDailymotion.element || isClickTikTok.element || isClickVimeo.element ||
                isClickOthers.element
    }
}
