/*
 * Shares every selected video through a system chooser using ACTION_SEND_MULTIPLE with read
 * permission granted. Each file path is turned into a content URI through the FileProvider
 * authority, which is the package name followed by ".provider".
 */
package com.prirarel.videoplayer.ui.list_video.extension

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import java.io.File

fun ListVideoFragment.share() {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND_MULTIPLE
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
    shareIntent.type = "video/*"
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val uris = ArrayList<Uri?>()
    for (video in listVideoAdapter!!.listChoose) {
        val fileIn = File(video.path)
        val u =
            activity?.let {
                FileProvider.getUriForFile(it, activity?.packageName + ".provider", fileIn)
            }
        // No URI is made for a video when no activity is attached, so that video is left out of
        // the share.
        if (u != null) {
            uris.add(u)
        }
    }
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    startActivity(Intent.createChooser(shareIntent, "Share Video"))
}
