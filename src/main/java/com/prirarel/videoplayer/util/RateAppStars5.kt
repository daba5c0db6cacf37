/*
 * Click handler for the fifth star of the rating dialog: it lights all five stars. It then passes
 * the binding, context, callbacks, dialog and STAR_NUM_5 to
 * DialogUtil.showDialogRateAppOnSubScribeStar.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogRateAppBinding

internal class RateAppStars5(
    private val binding: DialogRateAppBinding,
    private val context: Context,
    private val onSubmit: (CharSequence) -> Unit,
    private val dialog: Dialog,
    private val onRating: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // All five icons are set on every click, matching the other star handlers, so no stale
        // icon is left behind.
        binding.icStar1.setImageResource(R.drawable.ic_active_star)
        binding.icStar2.setImageResource(R.drawable.ic_active_star)
        binding.icStar3.setImageResource(R.drawable.ic_active_star)
        binding.icStar4.setImageResource(R.drawable.ic_active_star)
        binding.icStar5.setImageResource(R.drawable.ic_active_star)

        // This call runs after the icons are set, so the stars already show the rating of 5.
        DialogUtil.showDialogRateAppOnSubScribeStar(
            binding, context, onSubmit, dialog, onRating, Constants.STAR_NUM_5
        )
    }
}
