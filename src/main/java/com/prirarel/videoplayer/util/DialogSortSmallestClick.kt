package com.prirarel.videoplayer.util

import android.app.Dialog
import com.prirarel.videoplayer.databinding.DialogSortBinding

/**
 * Click handler for the "smallest" sort option; it sends sort code 6, logs the click, then closes
 * the dialog.
 */
internal class DialogSortSmallestClick(
    private val dialog: Dialog,
    private val onSort: (Int) -> Unit,
    private val binding: DialogSortBinding
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("Sort_Smallest_Click")
        // Code 6 belongs to "smallest"; it must differ from the other sort handlers' codes.
        DialogUtil.dialogSortOnShowOptionSelected(onSort, binding, 6)
        dialog.dismiss()
    }
}
