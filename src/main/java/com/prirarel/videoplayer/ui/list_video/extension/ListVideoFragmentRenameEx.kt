/*
 * Renames the first selected video. showDialogRename asks for the new name, stores it in the
 * fragment's name field and calls rename. On Android R and above, rename launches a MediaStore
 * write request through resultLauncherRename for every selected video. renameVideoInDevice later
 * renames the MediaStore entry using the stored name, so showDialogRename must run before it.
 * Below R, renameAndroidBelowR renames the file on disk. Both paths save the video through
 * homeViewModel.updateVideo and refresh listVideo and the adapter in its callback.
 */
package com.prirarel.videoplayer.ui.list_video.extension

import android.app.PendingIntent
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import com.prirarel.videoplayer.util.DialogUtil
import java.io.File

fun ListVideoFragment.showDialogRename() {
    val video = listVideoAdapter!!.listChoose[0]
    context?.let {
        // The entered name is stored in the fragment's name field before rename runs, because
        // renameVideoInDevice reads that field rather than taking a parameter.
        DialogUtil.showDialogRename(
            it,
            video.name,
            onDismiss = {

            },
            getText = { name = it;rename(it) })
    }
}

fun ListVideoFragment.rename(name: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        requestRenameAndroidR()
    } else {
        renameAndroidBelowR(name)
    }
}

fun ListVideoFragment.renameAndroidBelowR(name: String) {
    val video = listVideoAdapter!!.listChoose[0]
    video.name = name
    // Splits the path at the last slash: "/sdcard/Movies/a.mp4" gives fromFile "a.mp4" and
    // folderPath "/sdcard/Movies".
    val fromFile: String = video.path.substring((video.path.lastIndexOf("/")+1), video.path.length)
    val folderPath: String = video.path.substring(0, video.path.lastIndexOf("/"))
    homeViewModel.updateVideo(video){
        listVideo.find { it.id == listVideoAdapter!!.listChoose[0].id }?.name=it.name
        // Copies each item so the adapter receives new objects instead of the references it
        // already holds.
        listVideoAdapter?.submitList(listVideo.map { it.copy() }.toMutableList())
        listVideoAdapter?.notifyDataSetChanged()
        val fromFullPath = File(folderPath, fromFile)
        // The new file name comes from the path of the video returned by updateVideo, and the file
        // stays in the same folder.
        val toFullPath = File(folderPath, it.path.substring((it.path.lastIndexOf("/")+1), it.path.length))
        // The file is renamed and rescanned only when the old file exists. The scan lets
        // MediaStore index the new path.
        if (fromFullPath.exists()) {
            Log.d("TGBNNNN", fromFullPath.path)
            Log.d("TGBNNNN", toFullPath.path)
            fromFullPath.renameTo(toFullPath)
            MediaScannerConnection.scanFile(
                context, arrayOf(toFullPath.toString()), arrayOf(
                    "video/*"
                ), null
            )
        }
    }
}

fun ListVideoFragment.requestRenameAndroidR() {
    val uriList: ArrayList<Uri> = ArrayList<Uri>()
    listVideoAdapter!!.listChoose
        .forEach { v: Video ->
            uriList.add(
                Uri.withAppendedPath(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    v.id.toString()
                )
            )
        }

    context?.let {
        // Asks the user for write access to the MediaStore entry of every selected video, and not
        // only the one being renamed.
        val pi: PendingIntent = MediaStore.createWriteRequest(it.contentResolver, uriList)
        val intentSenderRequest = IntentSenderRequest.Builder(pi.intentSender).build()
        resultLauncherRename.launch(intentSenderRequest)
    }
}

fun ListVideoFragment.renameVideoInDevice(){
    val video = listVideoAdapter!!.listChoose[0]
    video.name = name
    homeViewModel.updateVideo(video){
        listVideo.find { it.id == listVideoAdapter!!.listChoose[0].id }?.name=it.name
        listVideoAdapter?.submitList(listVideo.map { it.copy() }.toMutableList())
        listVideoAdapter?.notifyDataSetChanged()
        val contentUri: Uri = Uri.withAppendedPath(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            listVideoAdapter!!.listChoose[0].id.toString()
        )
        val values = ContentValues()
        // Marks the entry as pending first. The second update then sets the display name and
        // clears the flag together.
        values.put(MediaStore.Video.Media.IS_PENDING, 1)
        context?.contentResolver?.update(contentUri, values, null, null)
        values.clear()
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, it.name) //file name
        values.put(MediaStore.Video.Media.IS_PENDING, 0)
        context?.contentResolver?.update(contentUri, values, null, null)
    }
}
