/*
 * Click handler for the oldest sort option: it logs the click, sends sort code 2, then closes the
 * dialog.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import com.prirarel.videoplayer.databinding.DialogSortBinding

internal class DialogSortOldestClick(
    private val dialog: Dialog,
    private val onSort: (Int) -> Unit,
    private val binding: DialogSortBinding
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("Sort_Oldest_Click")
        // Code 2 stands for oldest and must differ from the other sort handlers' codes.
        DialogUtil.dialogSortOnShowOptionSelected(onSort, binding, 2)
        dialog.dismiss()
    }
}
