/*
 * Toggles Vimeo in the URL-playback feedback dialog on each click. Each call logs an event, flips
 * the shared isClickVimeo box, restyles btnVimeo through DialogUtil and keeps the Vimeo label in
 * listPlatform matching the flag.
 */
package com.prirarel.videoplayer.util

import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogFeedbackPlayVideoFromUrlBinding
import kotlin.jvm.internal.Ref

internal class FeedbackVimeoClick(
    private val isClickVimeo: Ref.BooleanRef,
    private val binding: DialogFeedbackPlayVideoFromUrlBinding,
    private val listPlatform: MutableList<String>,
    private val context: Context,
    private val isClickTwitter: Ref.BooleanRef,
    private val isClickFaceBook: Ref.BooleanRef,
    private val isClickDailymotion: Ref.BooleanRef,
    private val isClickTikTok: Ref.BooleanRef,
    private val isClickOthers: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("URLsurvey_Vimeo_Click")
        if (isClickVimeo.element) {
            // Cleared ahead of the deselect helper, so the helper, given all six flags, receives
            // Vimeo as already off.
            isClickVimeo.element = false

            DialogUtil.showFeedbackPlayVideoFromUrlOnNotClickTypeVideo(
                isClickTwitter,
                isClickFaceBook,
                isClickDailymotion,
                isClickTikTok,
                isClickVimeo,
                isClickOthers,
                binding,
                binding.btnVimeo
            )

            // Only the first string equal to the localized label is removed, and nothing changes
            // if it is absent; alternating add and remove hold one copy while selected.
            listPlatform.remove(context.resources.getString(R.string.text_vimeo))
        } else {
            isClickVimeo.element = true

            DialogUtil.showFeedbackPlayVideoFromUrlOnClickTypeVideo(binding, binding.btnVimeo)

            listPlatform.add(context.resources.getString(R.string.text_vimeo))
        }
    }
}
