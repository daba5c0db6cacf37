/*
 * Click handler for the rename dialog's OK button: an empty name shows a toast and leaves the
 * dialog open. Any other name is logged, passed to onOk and the dialog is closed.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.DialogRenameBinding

internal class RenameOkClick(
    private val binding: DialogRenameBinding,
    private val context: Context,
    private val onOk: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // Only an empty field is rejected, so a name made of spaces still reaches onOk.
        if (binding.edName.text.isEmpty()) {
            Toast.makeText(context, R.string.name_is_not_empty, Toast.LENGTH_SHORT).show()
        } else {
            Constants.logEvent("Rename_Ok_Click")
            // The text is turned into a String here, before the dialog is dismissed.
            onOk.invoke(binding.edName.text.toString())
            dialog.dismiss()
        }
    }
}
