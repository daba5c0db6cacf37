/*
 * Passes the position of the deleted video unchanged to the onComplete callback.
 */
package com.prirarel.videoplayer.ui

internal fun deleteVideoComplete(
    onComplete: (pos: Int) -> Unit,
    pos: Int
) {
    onComplete(pos)
}
