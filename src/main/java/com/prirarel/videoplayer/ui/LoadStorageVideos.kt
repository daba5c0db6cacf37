/*
 * Reads every video row from the external MediaStore collection and builds two lists: one with a
 * Video for each row whose file exists on disk, and one with a Folder for each distinct bucket
 * name. Both lists go to onComplete on the main thread. An exception in the per-row try skips only
 * that row. Any other exception ends the load silently without calling onComplete.
 */
package com.prirarel.videoplayer.ui

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.model.Video
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStorageVideos(context: Context, onComplete: (List<Video>, List<Folder>) -> Unit) {
    try {
        val listVideo = ArrayList<Video>()
        val listFolder = ArrayList<Folder>()
        // Holds the bucket names that already have a Folder, so each name yields one Folder, using
        // the bucketId of the first row seen.
        val listBucket = ArrayList<String>()
        val projection = arrayOf(
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.BUCKET_ID
        )
        // Null selection and sort order return all rows in the provider's default order.
        val cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
        // On a fresh cursor, moveToNext lands on the first row. A null or empty cursor skips the
        // loop, and onComplete still receives two empty lists.
        if(cursor?.moveToNext() == true ) {
            do {
                val nameIdx = cursor.getColumnIndex(MediaStore.Video.Media.TITLE)
                val idxID = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                val bucketIdx = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                val bucketIdIdx = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)
                val sizeIdx = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val dateAddedIdx = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                val pathIdx = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                val durationIdx = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)

                val name = cursor.getString(nameIdx) ?: "Unknown"
                // Numeric columns are read as strings and parsed here, outside the inner try. A
                // parse failure therefore reaches the outer catch and abandons the whole load.
                val id = cursor.getString(idxID)?.toInt() ?: 0
                // A null bucket name becomes "Internal Storage", which the folder check below
                // excludes.
                val bucket = cursor.getString(bucketIdx) ?: "Internal Storage"
                val bucketId = cursor.getString(bucketIdIdx)?.toInt() ?: 0
                val size = cursor.getString(sizeIdx)?.toLong() ?: 0L
                val dateAdded = cursor.getString(dateAddedIdx)?.toLong() ?: 0L
                val path = cursor.getString(pathIdx) ?: "Unknown"
                val duration = cursor.getString(durationIdx)?.toLong() ?: 0L
                Log.d("TAGHYYY", dateAdded.toString())
                try {
                    val file = File(path)
                    val video = Video(
                        id,
                        name,
                        duration,
                        bucketId,
                        size,
                        dateAdded,
                        path,
                        false,
                        speed = 1f
                    )
                    // Only the video list is filtered on file existence, so a "Unknown" path is
                    // never added. The folder list below does not check this.
                    if (file.exists()) listVideo.add(video)
                    // contains is a substring test, so any bucket name that includes "Internal
                    // Storage" is excluded.
                    if (!listBucket.contains(bucket) && !bucket.contains("Internal Storage")) {
                        listBucket.add(bucket)
                        Log.d("TAGCBBVNVN", bucket)
                        listFolder.add(Folder(bucketId, bucket))
                    }
                } catch (e : Exception) {
                }
            } while(cursor.moveToNext())
        }
        cursor?.close()
        // The query runs on the caller's dispatcher; only the callback is moved to the main
        // thread.
        withContext(Dispatchers.Main) {
            onComplete(listVideo, listFolder)
        }
    }catch (e : Exception) {

    }
}
