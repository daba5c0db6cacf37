package com.prirarel.videoplayer.util

import android.app.Dialog
import com.prirarel.videoplayer.databinding.DialogSortBinding

/**
 * Click handler for the "largest" sort option; it sends sort code 5, logs the click, then closes
 * the dialog.
 */
internal class DialogSortLargestClick(
    private val dialog: Dialog,
    private val onSort: (Int) -> Unit,
    private val binding: DialogSortBinding
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("Sort_Largest_Click")
        // Code 5 belongs to "largest"; it must differ from the other sort handlers' codes.
        DialogUtil.dialogSortOnShowOptionSelected(onSort, binding, 5)
        dialog.dismiss()
    }
}
