/*
 * Click handler for cancelling a rename: it runs onCancel, logs the event, then dismisses the
 * dialog.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog

internal class RenameCancelClick(
    private val onCancel: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        onCancel.invoke()
        Constants.logEvent("Rename_Cancel_Click")
        dialog.dismiss()
    }
}
