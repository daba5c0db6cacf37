/*
 * Toggles Twitter in the URL-playback feedback dialog on each click. Each call logs an event,
 * flips the shared isClickTwitter box, restyles btnTwitter through DialogUtil and adds or removes
 * the Twitter label in listPlatform as the flag turns on or off.
 */
package com.prirarel.videoplayer.util

import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogFeedbackPlayVideoFromUrlBinding
import kotlin.jvm.internal.Ref

internal class FeedbackTwitterClick(
    private val isClickTwitter: Ref.BooleanRef,
    private val binding: DialogFeedbackPlayVideoFromUrlBinding,
    private val listPlatform: MutableList<String>,
    private val context: Context,
    private val isClickFaceBook: Ref.BooleanRef,
    private val isClickDailymotion: Ref.BooleanRef,
    private val isClickTikTok: Ref.BooleanRef,
    private val isClickVimeo: Ref.BooleanRef,
    private val isClickOthers: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("URLsurvey_Twitter_Click")
        if (isClickTwitter.element) {
            // Set to false before the deselect helper is called, so the helper, which receives
            // every flag, sees Twitter already unselected.
            isClickTwitter.element = false

            DialogUtil.showFeedbackPlayVideoFromUrlOnNotClickTypeVideo(
                isClickTwitter,
                isClickFaceBook,
                isClickDailymotion,
                isClickTikTok,
                isClickVimeo,
                isClickOthers,
                binding,
                binding.btnTwitter
            )

            // Equality match on the localized label, removing only its first occurrence; if the
            // label is missing the list is left unchanged.
            listPlatform.remove(context.resources.getString(R.string.text_twitter))
        } else {
            isClickTwitter.element = true

            DialogUtil.showFeedbackPlayVideoFromUrlOnClickTypeVideo(binding, binding.btnTwitter)

            listPlatform.add(context.resources.getString(R.string.text_twitter))
        }
    }
}
