/*
 * Toggles Dailymotion in the URL-playback feedback dialog on each click. Each call logs an event,
 * flips a shared Ref.BooleanRef flag, restyles btnDailymotion through DialogUtil and keeps the
 * label in listPlatform in step with the flag.
 */
package com.prirarel.videoplayer.util

import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogFeedbackPlayVideoFromUrlBinding
import kotlin.jvm.internal.Ref

internal class FeedbackDailymotionClick(
    private val isClickDailymotion: Ref.BooleanRef,
    private val binding: DialogFeedbackPlayVideoFromUrlBinding,
    private val listPlatform: MutableList<String>,
    private val context: Context,
    private val isClickTwitter: Ref.BooleanRef,
    private val isClickFaceBook: Ref.BooleanRef,
    private val isClickTikTok: Ref.BooleanRef,
    private val isClickVimeo: Ref.BooleanRef,
    private val isClickOthers: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("URLsurvey_Dailymotion_Click")
        if (isClickDailymotion.element) {
            // The flag is cleared before the helper runs, so the helper, which receives all six
            // flags, already sees Dailymotion as unselected.
            isClickDailymotion.element = false

            DialogUtil.showFeedbackPlayVideoFromUrlOnNotClickTypeVideo(
                isClickTwitter,
                isClickFaceBook,
                isClickDailymotion,
                isClickTikTok,
                isClickVimeo,
                isClickOthers,
                binding,
                binding.btnDailymotion
            )

            // Matches the localized label by equality and removes only its first occurrence; as
            // long as flag and list start in agreement, the alternating add and remove keep at
            // most one copy.
            listPlatform.remove(context.resources.getString(R.string.text_dailymotion))
        } else {
            isClickDailymotion.element = true

            DialogUtil.showFeedbackPlayVideoFromUrlOnClickTypeVideo(binding, binding.btnDailymotion)

            listPlatform.add(context.resources.getString(R.string.text_dailymotion))
        }
    }
}
