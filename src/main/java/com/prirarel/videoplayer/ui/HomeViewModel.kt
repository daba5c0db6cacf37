/*
 * Holds the home screen's video and folder state and runs every load on viewModelScope, so all
 * pending work is cancelled when the model is cleared. Repository reads are Flow collections on
 * Dispatchers.IO, and each collector is handed the caller's callback. Device videos come straight
 * from a paged MediaStore query, and the resulting video and folder lists are delivered together
 * on the main thread. Shared state is held in LiveData for videos, folders and permission, two
 * plain flags, and a subtitle list that a recursive directory scan fills.
 */
package com.prirarel.videoplayer.ui

import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.model.UrlHistory
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.repository.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeViewModel @Inject constructor(internal val homeRepository: HomeRepository) : ViewModel() {
    fun sortVideoByLatest() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Each sort variant first loads storage videos on IO, then starts a second IO coroutine that
     * passes only the video list to its sorting step; the folder list from the same load is
     * ignored.
     */
    fun sortVideoByOldest(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadStorageVideos(context) { listVideo, listFolder ->
            viewModelScope.launch(Dispatchers.IO) {
                SortVideoByOldestJob(this@HomeViewModel, listVideo).invoke()
            }
        } }
    }

    fun sortVideoByAToZ(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadStorageVideos(context) { listVideo, listFolder ->
            viewModelScope.launch(Dispatchers.IO) {
                sortVideoByAToZ(this@HomeViewModel, listVideo)
            }
        } }
    }

    fun sortVideoBySizeSmall(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadStorageVideos(context) { listVideo, listFolder ->
            viewModelScope.launch(Dispatchers.IO) {
                SortVideoBySizeSmallJob(this@HomeViewModel, listVideo).invoke()
            }
        } }
    }

    fun sortVideoBySizeLarge(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadStorageVideos(context) { listVideo, listFolder ->
            viewModelScope.launch(Dispatchers.IO) {
                SortVideoBySizeLargeJob(this@HomeViewModel, listVideo).invoke()
            }
        } }
    }

    fun sortVideoByZToA(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadStorageVideos(context) { listVideo, listFolder ->
            viewModelScope.launch(Dispatchers.IO) {
                collectSortedVideos(listVideo)
            }
        } }
    }

    /**
     * Backing holder for allVideo; it is internal, so code in the same module can post to it
     * directly.
     */
    internal val _allVideo = MutableLiveData<List<Video>>()
    /**
     * The getter returns the same MutableLiveData instance, so observers of allVideo can also
     * write to it.
     */
    val allVideo: MutableLiveData<List<Video>>
        get() = _allVideo

    val allFolder = MutableLiveData<List<Folder>>()
    /**
     * The collector receives both the callback and this view model, so collection can update this
     * model's state as well as report back.
     */
    fun getAllVideo(onComplete: (List<Video>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.getAllVideo().collect(AllVideoCollector(onComplete, this@HomeViewModel))
        }
    }

    /**
     * Collection runs until the repository's Flow completes, so if the Flow keeps emitting, the
     * collector may run once per emission.
     */
    fun getAllVideoByIdFolder(id: Int, onComplete: (List<Video>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.getAllVideoById(id).collect(VideoByIdFolderCollector(onComplete))
        }
    }

    fun getAllVideoHistory(id: Int, onComplete: (List<Video>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.getAllVideoHistory().collect(VideoHistoryCollector(onComplete))
        }
    }


    fun getAllUrlHistory(onComplete: (List<UrlHistory>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.getAllUrlHistory().collect(AllUrlHistoryCollector(onComplete))
        }
    }

    fun getAllFolder(id: Int, onComplete: (List<Folder>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.getAllFolder().collect(AllFoldersCollector(onComplete))
        }
    }

    /**
     * The delete finishes on IO before the switch to Main, so the callback sees the position only
     * after the repository call has returned.
     */
    fun deleteVideo(postion: Int, video: Video, onComplete: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.deleteVideo(video)
            withContext(Dispatchers.Main) {
                deleteVideoComplete(onComplete, postion)
            }
        }
    }

    /**
     * Unlike deleteVideo, the follow-up step runs on IO without switching threads, so it must not
     * touch views directly.
     */
    fun updateVideo(video: Video, onComplete: (Video) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.updateVideo(video)
            collectUpdatedVideo(video, onComplete)
        }
    }

    /**
     * The inner launch passes no dispatcher, so folder syncing runs on viewModelScope's default
     * main dispatcher rather than on IO.
     */
    fun getAllFolder(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadStorageVideos(context) { listVideo, listFolder ->
            viewModelScope.launch() {
                syncAllFolders(this@HomeViewModel, listFolder)
            }
        } }
    }

    /**
     * Like the folder variant, the sync step runs on the main dispatcher after storage loading has
     * completed on IO.
     */
    fun getAllVideoAndFolder(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { loadStorageVideos(context){listVideo, listFolder ->
            viewModelScope.launch(){
                syncAllVideoAndFolder(this@HomeViewModel, listVideo)
            }
        } }
    }

    /**
     * Reads video rows from external MediaStore and always ends by calling onComplete on Main,
     * even when the query fails or returns nothing, in which case both lists are empty.
     */
    fun getAllVideosStorage(context: Context, onComplete: (List<Video>,List<Folder>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            )
            // The two lists grow in step, one entry each per cursor row, so index i in both refers
            // to the same video.
            val listVideo: MutableList<Video> = mutableListOf()
            val listFolder: MutableList<Folder> = mutableListOf()
            // The query is capped at 20 rows from offset 0, sorted by DATE_ADDED ascending; for a
            // device with 35 videos, only the 20 added earliest are returned.
            val queryArgs = Bundle().apply {
                putInt(ContentResolver.QUERY_ARG_LIMIT, 20)
                putInt(ContentResolver.QUERY_ARG_OFFSET, 0)
                // Return the list of results in the given order.
                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Video.Media.DATE_ADDED)
                )

                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                )
            }
            // Any exception thrown by the query becomes null, as does a null cursor, and either
            // case skips the use block entirely.
            try {
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    queryArgs,
                    null
                )
            } catch (e: Exception) {
                null
            }?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val dateColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
                val durationColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val bucketIDColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
                val bucketDisplayNameColumn: Int = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                // moveToNext returns false on an empty cursor, so no rows means no entries in
                // either list.
                while (cursor.moveToNext()) {
                    val video = Video(
                        cursor.getInt(idColumn),
                        cursor.getString(nameColumn),
                        cursor.getLong(sizeColumn),
                        cursor.getLong(durationColumn),
                        cursor.getString(dataColumn),
                        cursor.getInt(bucketIDColumn),
                        cursor.getLong(dateColumn),
                        )

                    // A Folder is built for every row rather than every bucket, so three videos in
                    // one bucket produce three Folder entries with the same bucket id.
                    val folder = Folder(
                       cursor.getInt(bucketIDColumn),
                       cursor.getString(bucketDisplayNameColumn),
                       1.toString(),
                       0.toString(),
                       cursor.getString(dataColumn)
                       )

                    listVideo += video
                    listFolder +=folder
                }
            }
            // A child launch on Main inside the IO coroutine, so the callback runs on the UI
            // thread after the cursor has been closed.
            launch(Dispatchers.Main) {
                onComplete(listVideo, listFolder)
            }
        }
    }

    /**
     * Public mutable source for isPermission; the read-only view below exposes it as LiveData.
     */
    val _isPermission = MutableLiveData<Boolean>()
    val isPermission: LiveData<Boolean>
        get() = _isPermission
    var isGoSettings = false
    var isFirstTimeGoApp = true
    /**
     * Filled only by getFileSrt and never cleared here, so files found by repeated scans are added
     * again.
     */
    private val listSubtitle = mutableListOf<File>()

    /**
     * Returns the live list itself, so callers see later additions.
     */
    fun getListSubtitle() = listSubtitle
    /**
     * Walks the directory tree recursively and synchronously on the caller's thread.
     * Non-directories passed in are ignored, and listFiles returning null for an unreadable folder
     * skips that folder.
     */
    fun getFileSrt(directory: File) {
        try {
            if (directory.isDirectory) {
                val files = directory.listFiles()
                if (files != null) {
                    for (file in files) {
                        // Recursion goes one level per subdirectory, so very deep trees deepen the
                        // call stack.
                        if (file.isDirectory) {
                            getFileSrt(file)
                        } else {
                            // The suffix check is case-sensitive, so a file ending in ".SRT" is
                            // not added.
                            if (file.path.endsWith(".srt")) {
                                Log.e("file_path", "getFileSrt: ${file.path}")
                                listSubtitle.add(File(file.path))
                                for ((index, item) in listSubtitle.withIndex()) {
                                    val path = item.path
                                    val folderName = Regex("(.+?)\\\\[.*\\\\]").find(path)?.groupValues?.get(1) ?: ""
                                    Log.e("file_path", "getFileSrtdấdas: $folderName ")
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Exceptions are only printed, so files already added before a failure stay in the
            // list.
            e.printStackTrace()

        }
    }


}
