/*
 * Click handler for the first star of the rating dialog: it lights star 1 and dims stars 2 to 5.
 * It then passes the binding, context, callbacks, dialog and STAR_NUM_1 to
 * DialogUtil.showDialogRateAppOnSubScribeStar.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogRateAppBinding

internal class RateAppStars1(
    private val binding: DialogRateAppBinding,
    private val context: Context,
    private val onSubmit: (CharSequence) -> Unit,
    private val dialog: Dialog,
    private val onRating: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // All five icons are set on every click, so a lower rating chosen after a higher one
        // clears the stars above it.
        binding.icStar1.setImageResource(R.drawable.ic_active_star)
        binding.icStar2.setImageResource(R.drawable.ic_inactive_star)
        binding.icStar3.setImageResource(R.drawable.ic_inactive_star)
        binding.icStar4.setImageResource(R.drawable.ic_inactive_star)
        binding.icStar5.setImageResource(R.drawable.ic_inactive_star)

        // This call runs after the icons are set, so the stars already show the rating of 1.
        DialogUtil.showDialogRateAppOnSubScribeStar(
            binding, context, onSubmit, dialog, onRating, Constants.STAR_NUM_1
        )
    }
}
