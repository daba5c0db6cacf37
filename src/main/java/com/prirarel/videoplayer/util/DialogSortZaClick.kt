/*
 * Click handler for the Z-A sort option: it logs the click, sends sort code 4, then closes the
 * dialog.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import com.prirarel.videoplayer.databinding.DialogSortBinding

internal class DialogSortZaClick(
    private val dialog: Dialog,
    private val onSort: (Int) -> Unit,
    private val binding: DialogSortBinding
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("Sort_Z-A_Click")
        // Code 4 stands for Z-A and must differ from the other sort handlers' codes.
        DialogUtil.dialogSortOnShowOptionSelected(onSort, binding, 4)
        dialog.dismiss()
    }
}
