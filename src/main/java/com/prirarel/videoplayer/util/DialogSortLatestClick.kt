/*
 * Click handler for the latest sort option: it logs the click, sends sort code 1, then closes the
 * dialog.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import com.prirarel.videoplayer.databinding.DialogSortBinding

internal class DialogSortLatestClick(
    private val dialog: Dialog,
    private val onSort: (Int) -> Unit,
    private val binding: DialogSortBinding
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("Sort_Latest_Click")
        // Code 1 stands for latest and must differ from the other sort handlers' codes.
        DialogUtil.dialogSortOnShowOptionSelected(onSort, binding, 1)
        dialog.dismiss()
    }
}
