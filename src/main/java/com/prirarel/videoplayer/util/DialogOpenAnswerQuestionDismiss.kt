/*
 * A zero-argument callback that only dismisses the dialog it was given.
 */
package com.prirarel.videoplayer.util

import android.app.Dialog

internal class DialogOpenAnswerQuestionDismiss(
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
