/*
 * Click handler for the fourth star of the rating dialog: it lights stars 1 to 4 and dims star 5.
 * It then passes the binding, context, callbacks, dialog and STAR_NUM_4 to
 * DialogUtil.showDialogRateAppOnSubScribeStar.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import android.content.Context
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogRateAppBinding

internal class RateAppStars4(
    private val binding: DialogRateAppBinding,
    private val context: Context,
    private val onSubmit: (CharSequence) -> Unit,
    private val dialog: Dialog,
    private val onRating: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // All five icons are set on every click, so choosing 4 after 5 dims star 5 again.
        binding.icStar1.setImageResource(R.drawable.ic_active_star)
        binding.icStar2.setImageResource(R.drawable.ic_active_star)
        binding.icStar3.setImageResource(R.drawable.ic_active_star)
        binding.icStar4.setImageResource(R.drawable.ic_active_star)
        binding.icStar5.setImageResource(R.drawable.ic_inactive_star)

        // This call runs after the icons are set, so the stars already show the rating of 4.
        DialogUtil.showDialogRateAppOnSubScribeStar(
            binding, context, onSubmit, dialog, onRating, Constants.STAR_NUM_4
        )
    }
}
