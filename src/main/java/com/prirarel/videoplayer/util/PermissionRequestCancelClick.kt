/*
 * Passes the click on to onCancel only, since it holds no dialog to dismiss.
 */
package com.prirarel.videoplayer.util

internal class PermissionRequestCancelClick(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel.invoke()
    }
}
