/*
 * Toggles TikTok in the URL-playback feedback dialog on each click. Each call logs an event, flips
 * the shared isClickTikTok box, restyles btnTikTok through DialogUtil and keeps the TikTok label
 * in listPlatform in line with that flag.
 */
package com.prirarel.videoplayer.util

import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogFeedbackPlayVideoFromUrlBinding
import kotlin.jvm.internal.Ref

internal class FeedbackTiktokClick(
    private val isClickTikTok: Ref.BooleanRef,
    private val binding: DialogFeedbackPlayVideoFromUrlBinding,
    private val listPlatform: MutableList<String>,
    private val context: Context,
    private val isClickTwitter: Ref.BooleanRef,
    private val isClickFaceBook: Ref.BooleanRef,
    private val isClickDailymotion: Ref.BooleanRef,
    private val isClickVimeo: Ref.BooleanRef,
    private val isClickOthers: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("URLsurvey_Tiktok_Click")
        if (isClickTikTok.element) {
            // Cleared before the call below, so the deselect helper, which is given all six flags,
            // reads TikTok as already off.
            isClickTikTok.element = false

            DialogUtil.showFeedbackPlayVideoFromUrlOnNotClickTypeVideo(
                isClickTwitter,
                isClickFaceBook,
                isClickDailymotion,
                isClickTikTok,
                isClickVimeo,
                isClickOthers,
                binding,
                binding.btnTikTok
            )

            // Removes only the first copy equal to the localized label; because the flag
            // alternates, a label is added once per selection and removed once per deselection.
            listPlatform.remove(context.resources.getString(R.string.text_tik_tok))
        } else {
            isClickTikTok.element = true

            DialogUtil.showFeedbackPlayVideoFromUrlOnClickTypeVideo(binding, binding.btnTikTok)

            listPlatform.add(context.resources.getString(R.string.text_tik_tok))
        }
    }
}
