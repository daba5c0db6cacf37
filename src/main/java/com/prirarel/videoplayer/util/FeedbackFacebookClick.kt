/*
 * Toggles Facebook in the URL-playback feedback dialog on each click. Each call logs an event,
 * flips the shared isClickFaceBook box, restyles btnFacebook through DialogUtil and adds or
 * removes the Facebook label in listPlatform to match the new flag.
 */
package com.prirarel.videoplayer.util

import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogFeedbackPlayVideoFromUrlBinding
import kotlin.jvm.internal.Ref

internal class FeedbackFacebookClick(
    private val isClickFaceBook: Ref.BooleanRef,
    private val binding: DialogFeedbackPlayVideoFromUrlBinding,
    private val listPlatform: MutableList<String>,
    private val context: Context,
    private val isClickTwitter: Ref.BooleanRef,
    private val isClickDailymotion: Ref.BooleanRef,
    private val isClickTikTok: Ref.BooleanRef,
    private val isClickVimeo: Ref.BooleanRef,
    private val isClickOthers: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("URLsurvey_Facebook_Click")
        if (isClickFaceBook.element) {
            // Reset first so the deselect helper, handed every platform flag, receives Facebook
            // already false.
            isClickFaceBook.element = false

            DialogUtil.showFeedbackPlayVideoFromUrlOnNotClickTypeVideo(
                isClickTwitter,
                isClickFaceBook,
                isClickDailymotion,
                isClickTikTok,
                isClickVimeo,
                isClickOthers,
                binding,
                binding.btnFacebook
            )

            // remove drops only the first matching string, compared by equality with the current
            // resource text; it does nothing if the label is absent.
            listPlatform.remove(context.resources.getString(R.string.text_facebook))
        } else {
            isClickFaceBook.element = true

            DialogUtil.showFeedbackPlayVideoFromUrlOnClickTypeVideo(binding, binding.btnFacebook)

            listPlatform.add(context.resources.getString(R.string.text_facebook))
        }
    }
}
