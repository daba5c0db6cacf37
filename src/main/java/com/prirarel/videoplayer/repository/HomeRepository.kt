/*
 * Reads videos, folders and URL history from Room DAOs and turns the stored entities into model
 * objects through the cache mappers. Each read returns a cold Flow that emits DataState.Loading
 * and then either Success with the mapped list or Error. The sync and sort methods first load the
 * stored list, pass it and the caller's list to the package-level syncVideo/syncFolder functions
 * on the IO dispatcher, and then query again. The query again is what lets the emitted list show
 * the sync's changes. Renames pick a free name before the path is rebuilt and the row is written.
 */
package com.prirarel.videoplayer.repository

import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.model.UrlHistory
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.repository.syncFolder as syncFolderCaches
import com.prirarel.videoplayer.repository.syncVideo as syncVideoCaches
import com.prirarel.videoplayer.room.dao.FolderDao
import com.prirarel.videoplayer.room.dao.UrlHistoryDao
import com.prirarel.videoplayer.room.dao.VideoDao
import com.prirarel.videoplayer.room.mapper.FolderCacheMapper
import com.prirarel.videoplayer.room.mapper.UrlHistoryCacheMapper
import com.prirarel.videoplayer.room.mapper.VideoCacheMapper
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class HomeRepository (
    internal val videoDao: VideoDao,
    internal val folderDao: FolderDao,
    private val urlHistoryDao: UrlHistoryDao,
    internal val videoCacheMapper: VideoCacheMapper,
    internal val folderCacheMapper: FolderCacheMapper,
    private val urlHistoryCacheMapper: UrlHistoryCacheMapper,
) {
  /**
   * The body runs only when the flow is collected, and it runs again for each collector. Every
   * read in this group wraps the caught exception itself in DataState.Error, while the sort
   * methods below wrap only e.message.
   */
  suspend fun getAllVideo() : Flow<DataState<List<Video>>> = flow{
      emit(DataState.Loading)
      try {
          val listVideo = videoDao.sortVideoLatest()
          emit(DataState.Success(data = videoCacheMapper.mapFromList(listVideo)))
      }catch (e: Exception){
          emit(DataState.Error(e))
      }
  }
    /**
     * Lists the videos whose folder id matches idFolder. If no video matches, a Success with an
     * empty list is emitted.
     */
    suspend fun getAllVideoById(idFolder: Int) : Flow<DataState<List<Video>>> = flow{
        emit(DataState.Loading)
        try {
            val listVideo = videoDao.getAllVideoByIdFolder(idFolder)
            emit(DataState.Success(data = videoCacheMapper.mapFromList(listVideo)))
        }catch (e: Exception){
            emit(DataState.Error(e))
        }
    }
    /**
     * A list is returned even though a single id is asked for, so a missing id gives Success with
     * an empty list rather than an error.
     */
    suspend fun getVideoById(id: Int) : Flow<DataState<List<Video>>> = flow{
        emit(DataState.Loading)
        try {
            val listVideo = videoDao.getAllVideoById(id)
            emit(DataState.Success(data = videoCacheMapper.mapFromList(listVideo)))
        }catch (e: Exception){
            emit(DataState.Error(e))
        }
    }

  suspend fun getAllVideoHistory() : Flow<DataState<List<Video>>> = flow{
      emit(DataState.Loading)
      try {
          val listVideo = videoDao.getAllVideoHistory(true)
          emit(DataState.Success(data = videoCacheMapper.mapFromList(listVideo)))
      }catch (e: Exception){
          emit(DataState.Error(e))
      }
  }
  suspend fun getAllFolder() : Flow<DataState<List<Folder>>> = flow{
      emit(DataState.Loading)
      try {
          val listFolder = folderDao.getAllFolder()
          emit(DataState.Success(data = folderCacheMapper.mapFromList(listFolder)))
      }catch (e: Exception){
          emit(DataState.Error(e))
      }
  }
    suspend fun getAllUrlHistory() : Flow<DataState<List<UrlHistory>>> = flow{
        emit(DataState.Loading)
        try {
            val listUrlHistory = urlHistoryDao.getAllUrlHistory()
            emit(DataState.Success(data = urlHistoryCacheMapper.mapFromList(listUrlHistory)))
        }catch (e: Exception){
            emit(DataState.Error(e))
        }
    }

    /**
     * The model is mapped back to an entity before the DAO call, so the entity the DAO receives is
     * built from this model's fields.
     */
    suspend fun deleteVideo(video: Video){
        videoDao.deleteVideo(videoCacheMapper.mapToEntity(video))
    }
    /**
     * The passed Video is changed in place, so the caller's object ends up with the final name and
     * path. The unique name has to be chosen first because the new path is built from it, and the
     * row is written only after both fields are set.
     */
    suspend fun updateVideo(video: Video){
        val name = getUniqueName(video.name, video.id)
        video.name = name
        // Keeps the directory up to the last "/", puts in the new name and keeps the extension
        // from the file name's last "." on. For example, "/sdcard/Movies/abc.mp4" renamed to "abc"
        // while "abc" is taken becomes "/sdcard/Movies/abc(1).mp4". A file name with no "." keeps
        // no extension, and a path with no "/" gets no directory prefix.
        val fileName = video.path.substringAfterLast("/")
        video.path = video.path.substring(0, video.path.lastIndexOf("/") + 1) +
                name +
                fileName.substring(fileName.lastIndexOf(".").takeIf { it >= 0 } ?: fileName.length)
        videoDao.updateVideo(videoCacheMapper.mapToEntity(video))
    }
    /**
     * Tìm tên chưa tồn tại trong database.
     * ví dụ có tên là abc đã đặt
     *  -> nhưng abc đã tồn tại thì đặt abc(1) cứ như vậy suy ra
     * so sánh tên abc(1) vs database, và lặp lại như vậy cho tới khi nào hết tên trùng
     */
    private suspend fun getUniqueName(newName: String, id: Int):String{
        // Suffixes always go on the original name, giving abc, abc(1), abc(2) and so on, never
        // abc(1)(1). Each candidate costs one count query, and the loop stops at the first name
        // that no other video has; the video's own row (id) does not count.
        var count = 1
        var name = newName
        var newNameTemp = newName
        // The video's current stored name lets its own row be left out of the count. Renaming a
        // video to the name it already has therefore keeps that name instead of adding "(1)".
        val ownName = videoDao.getAllVideoById(id).firstOrNull()?.name
        var numberVideo = videoDao.getVideoCountByName(name) - (if (name == ownName) 1 else 0)
        // For example, suppose id 1 is named "abc", id 2 is named "abc(1)", and id 3 is renamed to
        // "abc". The count for "abc" is 1, the count for "abc(1)" is 1 and the count for "abc(2)"
        // is 0, so "abc(2)" is returned.
        while (numberVideo > 0){
            name = "$newNameTemp($count)"
            count++
            numberVideo = videoDao.getVideoCountByName(name) - (if (name == ownName) 1 else 0)
        }
        return name
    }
    suspend fun insertUrlHistory(urlHistory: UrlHistory){
        urlHistoryDao.insertUrlHistory(urlHistoryCacheMapper.mapToEntity(urlHistory))
    }
    suspend fun deleteUrlHistory(urlHistory: UrlHistory){
        urlHistoryDao.deleteUrlHistory(urlHistoryCacheMapper.mapToEntity(urlHistory))
    }
    suspend fun updateUrlHistory(urlHistory: UrlHistory){
        urlHistoryDao.updateUrlHistory(urlHistoryCacheMapper.mapToEntity(urlHistory))
    }
    /**
     * The Int returned by the DAO is passed straight back to the caller.
     */
    suspend fun updateSpeedVideo(speed: Float, id: Int): Int {
         return videoDao.updateVideoSpeed(speed, id)
    }
    /**
     * withContext moves the merge onto the IO dispatcher, whatever dispatcher the collector is on,
     * and it returns only when the merge has finished. The re-queries that follow therefore see
     * its writes.
     */
    private suspend fun syncVideo(caches: List<Video>, networks: List<Video>) {
        withContext(Dispatchers.IO) {
            syncVideoCaches(networks = networks, caches = caches)
        }
    }
    private suspend fun syncFolder(caches: List<Folder>, networks: List<Folder>) {
        withContext(Dispatchers.IO) {
            syncFolderCaches(networks = networks, caches = caches)
        }
    }
/**
 * There is no try/catch here, so an exception from the DAO or from the sync reaches the collector
 * instead of becoming DataState.Error. The stored list is read unsorted, but the emitted list uses
 * the newest-first order.
 */
suspend fun syncListVideo(videos: List<Video>) :Flow<DataState<List<Video>>> = flow {
        emit(DataState.Loading)
    val list :MutableList<Video>  = videoCacheMapper.mapFromList(videoDao.getAllVideo()).toMutableList()
    syncVideo(caches = list, networks = videos)
    val listUpdated : List<Video> = videoCacheMapper.mapFromList(videoDao.sortVideoLatest())
    emit(DataState.Success(data = listUpdated))
}
    /**
     * This works like syncListVideo for folders, with the same uncaught exceptions. Both reads use
     * getAllFolder, so the emitted list is in the order that getAllFolder gives.
     */
    suspend fun syncListFolder(folders: List<Folder>) :Flow<DataState<List<Folder>>> = flow {
        emit(DataState.Loading)
        val list = folderCacheMapper.mapFromList(folderDao.getAllFolder()).toMutableList()
        syncFolder(caches = list, networks = folders)
        val listUpdateFolder : List<Folder> = folderCacheMapper.mapFromList(folderDao.getAllFolder())
        emit(DataState.Success(data = listUpdateFolder))
    }
    /**
     * Each sort method in this group follows the same three steps. It reads the stored videos in
     * its own order, merges them with the caller's list, and then reads again in that same order.
     * On failure it emits only the exception message.
     */
    suspend fun sortVideoByLatest(video: List<Video>) :Flow<DataState<List<Video>>> = flow {
        emit(DataState.Loading)
        try {
            val videoDesc = videoDao.sortVideoLatest()
            val list = videoCacheMapper.mapFromList(videoDesc)
            syncVideo(caches = list.toMutableList(), networks = video)
            // Queried again after the sync, as the other sorts do, so its changes appear.
            val listUpdated = videoCacheMapper.mapFromList(videoDao.sortVideoLatest())
            emit(DataState.Success(data = listUpdated))
        }catch (e: Exception){
            emit(DataState.Error(e.message))
        }
    }
    /**
     * The caller's list goes to the sync as networks, and the stored rows go as caches, in the
     * oldest-first order.
     */
    suspend fun sortVideoByOldest(videos: List<Video>) :Flow<DataState<List<Video>>> = flow {
        emit(DataState.Loading)
        try {
            val videoAsc = videoDao.sortVideoOldest()
            val list = videoCacheMapper.mapFromList(videoAsc).toMutableList()
            syncVideo(caches = list, networks = videos )
            val listUpdated = videoCacheMapper.mapFromList(videoDao.sortVideoOldest()).toMutableList()
            emit(DataState.Success(data = listUpdated))
        }catch (e: Exception){
            emit(DataState.Error(e.message))
        }
    }
    /**
     * Both reads use sortVideoAZ, so the emitted list is in the A-to-Z order even when the sync
     * adds or removes rows.
     */
    suspend fun sortVideoByAToZ(videos: List<Video>) :Flow<DataState<List<Video>>> = flow {
        emit(DataState.Loading)
        try {
            val videoAZ = videoDao.sortVideoAZ()
            val list = videoCacheMapper.mapFromList(videoAZ).toMutableList()
            syncVideo(caches = list, networks =  videos)
            val listUpdated = videoCacheMapper.mapFromList(videoDao.sortVideoAZ()).toMutableList()
            emit(DataState.Success(data = listUpdated))
        }catch (e: Exception){
            emit(DataState.Error(e.message))
        }
    }
    /**
     * The Z-to-A order is taken from the DAO before the sync and again after it.
     */
    suspend fun sortVideoByZToA(videos: List<Video>) :Flow<DataState<List<Video>>> = flow {
        emit(DataState.Loading)
        try {
            val videoZA = videoDao.sortVideoZToA()
            val list = videoCacheMapper.mapFromList(videoZA).toMutableList()
            syncVideo(caches = list, networks = videos)
            val listUpdated : List<Video> = videoCacheMapper.mapFromList(videoDao.sortVideoZToA()).toMutableList()
            emit(DataState.Success(data = listUpdated))
        }catch (e: Exception){
            emit(DataState.Error(e.message))
        }
    }
    /**
     * The smallest-size-first order comes from the DAO query both times.
     */
    suspend fun sortVideoBySizeSmall(videos: List<Video>) :Flow<DataState<List<Video>>> = flow {
        emit(DataState.Loading)
        try {
            val videoSizeSmall = videoDao.sortVideoBySizeSmall()
            val list = videoCacheMapper.mapFromList(videoSizeSmall).toMutableList()
            syncVideo(caches = list, networks = videos)
            val listUpdate = videoCacheMapper.mapFromList(videoDao.sortVideoBySizeSmall()).toMutableList()
            emit(DataState.Success(data = listUpdate))
        }catch (e: Exception){
            emit(DataState.Error(e.message))
        }
    }
    /**
     * The largest-size-first order comes from the DAO query both times. As in the other sorts, an
     * exception during the sync ends up as DataState.Error carrying only its message.
     */
    suspend fun sortVideoBySizeLarge(videos: List<Video>) :Flow<DataState<List<Video>>> = flow {
        emit(DataState.Loading)
        try {
            val videoSizeLarge = videoDao.sortVideoBySizeLarge()
            val list = videoCacheMapper.mapFromList(videoSizeLarge).toMutableList()
            syncVideo(caches = list, networks = videos)
            val listUpdated : List<Video> = videoCacheMapper.mapFromList(videoDao.sortVideoBySizeLarge()).toMutableList()
            emit(DataState.Success(data = listUpdated))
        }catch (e: Exception){
            emit(DataState.Error(e.message))
        }
    }
}
