/*
 * Extension functions on ListVideoFragment that delete the videos selected in
 * listVideoAdapter.listChoose once the user confirms a dialog. delete picks a path by SDK level.
 * On R and above, it builds MediaStore URIs from the video ids and launches a system delete
 * request through resultLauncher. Below R, each video goes through homeViewModel.deleteVideo, and
 * its callback deletes the file, rescans it and drops it from listVideo. deleteVideoInDatabase
 * does the same bookkeeping without touching files.
 */
package com.prirarel.videoplayer.ui.list_video.extension

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.RequiresApi
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import com.prirarel.videoplayer.util.DialogUtil
import java.io.File

/**
 * Nothing is shown when the fragment has no context, and the empty second lambda makes cancelling
 * a no-op.
 */
fun ListVideoFragment.showDialogDelete() {
    context?.let { context ->
        DialogUtil.showDialogDelete(context, {
            delete()
        }, {})
    }
}

fun ListVideoFragment.delete() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        deleteVideoAndroidR()
    } else {
        deleteVideoBelowAndroidR()
    }
}

// On Android 11+ deletion goes through the system confirmation request.
@RequiresApi(Build.VERSION_CODES.R)
fun ListVideoFragment.deleteVideoAndroidR() {
    // Each URI is the external video collection URI with the id appended, so id 42 ends in /42.
    val videoUriToDelete = mutableListOf<Uri>()
    for (video in listVideoAdapter!!.listChoose) {
        videoUriToDelete.add(
            Uri.withAppendedPath(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                video.id.toString()
            )
        )
    }
    context?.let {
        val intentSender = MediaStore.createDeleteRequest(
            it.contentResolver,
            videoUriToDelete
        ).intentSender
        val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
        // The result comes back through resultLauncher, so listVideo is not changed here.
        resultLauncher.launch(intentSenderRequest)
    }
}

fun ListVideoFragment.deleteVideoBelowAndroidR() {
    // The list is refreshed once every delete callback has run.
    var countSuccess = 0
    // Runs from the last index down to 0, and each index is passed to deleteVideo with its item.
    for (i in listVideoAdapter!!.listChoose.size - 1 downTo 0) {
        homeViewModel.deleteVideo(i, listVideoAdapter!!.listChoose[i]) {
            countSuccess++
            val fdelete = File(listVideoAdapter!!.listChoose[i].path)
            if (fdelete.exists()) {
                fdelete.delete()
            }
            MediaScannerConnection.scanFile(context, arrayOf(fdelete.path), null, null)
            listVideo.remove(listVideoAdapter!!.listChoose[i])
            // listChoose is not shrunk by the callbacks, so with 3 selected the refresh runs when
            // the third callback raises countSuccess to 3.
            if (countSuccess == listVideoAdapter!!.listChoose.size) {
                listVideoAdapter?.listChoose?.clear()
                listVideoAdapter?.submitList(listVideo.map { it.copy() }.toMutableList())
                listVideoAdapter?.notifyDataSetChanged()
                checkView()
            }
        }
    }
}


fun ListVideoFragment.deleteVideoInDatabase() {
    var countSuccess = 0
    for(i in listVideoAdapter!!.listChoose.size - 1 downTo 0) {
        homeViewModel.deleteVideo(i, listVideoAdapter!!.listChoose[i]) {
            countSuccess++
            listVideo.remove(listVideoAdapter!!.listChoose[i])
            // Same counting as the file-deleting path, but files and the media scanner are left
            // alone.
            if (countSuccess == listVideoAdapter!!.listChoose.size) {
                listVideoAdapter?.listChoose?.clear()
                listVideoAdapter?.submitList(listVideo.map { it.copy() }.toMutableList())
                listVideoAdapter?.notifyDataSetChanged()
                checkView()
            }
        }
    }
}
