/*
 * Click handler that runs onOk and then dismisses the dialog, so onOk runs while the dialog is
 * still showing.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog

internal class PipModeRequestOkClick(
    private val onOk: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        onOk.invoke()
        dialog.dismiss()
    }
}
