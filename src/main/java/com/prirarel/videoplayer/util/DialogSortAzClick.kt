/*
 * Click handler for the A-Z sort option: it logs the click, sends sort code 3, then closes the
 * dialog.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import com.prirarel.videoplayer.databinding.DialogSortBinding

internal class DialogSortAzClick(
    private val dialog: Dialog,
    private val onSort: (Int) -> Unit,
    private val binding: DialogSortBinding
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("Sort_A-Z_Click")
        // Code 3 stands for A-Z and must differ from the other sort handlers' codes.
        DialogUtil.dialogSortOnShowOptionSelected(onSort, binding, 3)
        dialog.dismiss()
    }
}
