/*
 * Click handler for confirming a delete: it runs onDelete first, then logs the event and dismisses
 * the dialog.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog

internal class DeleteConfirmClick(
    private val onDelete: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        onDelete.invoke()
        Constants.logEvent("DeleteVid_Yes_Click")
        dialog.dismiss()
    }
}
