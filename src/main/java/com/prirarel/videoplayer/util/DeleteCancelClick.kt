/*
 * Click handler for cancelling a delete: it logs the event, runs onCancel, then dismisses the
 * dialog.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog

internal class DeleteCancelClick(
    private val onCancel: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        Constants.logEvent("DeleteVid_Cancel_Click")
        onCancel.invoke()
        dialog.dismiss()
    }
}
