package com.prirarel.videoplayer.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.prirarel.videoplayer.room.model.VideoCacheEntity

/**
 * Name sorts use SQLite's binary collation unless the column declares another, so uppercase sorts
 * before lowercase. Ties in any ORDER BY come back in no fixed order. updateVideoSpeed returns
 * rows changed, 0 when no video has the id. getAllVideoById returns an empty list when the id is
 * absent. isHistory is stored as 0 or 1.
 */
@Dao
interface VideoDao {
    /**
     * Update Video Speed Play
     */
    @Query("UPDATE video_table SET playSpeed = :speed WHERE id = :id")
    suspend fun updateVideoSpeed(speed: Float, id: Int): Int

    /**
     * Update Video
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVideo(videoCacheEntity: VideoCacheEntity)

    /**
     * Insert Video
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(videoCacheEntity: VideoCacheEntity)

    /**
     * Get All Video
     */
    @Query("SELECT * FROM video_table")
    suspend fun getAllVideo(): List<VideoCacheEntity>

    /**
     * Get All Video By Folder Id
     */
    @Query("SELECT * FROM video_table WHERE idFolder=:idFolder")
    suspend fun getAllVideoByIdFolder(idFolder: Int): List<VideoCacheEntity>

    /**
     * Get All Video History
     */
    @Query("SELECT * FROM video_table WHERE isHistory=:isHistory")
    suspend fun getAllVideoHistory(isHistory: Boolean): List<VideoCacheEntity>

    /**
     * Sort Video From A To Z
     */
    @Query("SELECT * FROM video_table ORDER BY name ASC")
    suspend fun sortVideoAZ(): List<VideoCacheEntity>

    /**
     * Sort Video From Z To A
     */
    @Query("SELECT * FROM video_table ORDER BY name DESC")
    suspend fun sortVideoZToA(): List<VideoCacheEntity>

    /**
     * Sort Video By Large File Size
     */
    @Query("SELECT * FROM video_table ORDER BY size DESC")
    suspend fun sortVideoBySizeLarge(): List<VideoCacheEntity>

    /**
     * Sort Video By Small File Size
     */
    @Query("SELECT * FROM video_table ORDER BY size ASC")
    suspend fun sortVideoBySizeSmall(): List<VideoCacheEntity>

    /**
     * Sort Video By Latest Date
     */
    @Query("SELECT * FROM video_table ORDER BY date DESC")
    suspend fun sortVideoLatest(): List<VideoCacheEntity>

    /**
     * Sort Video By Oldest Date
     */
    @Query("SELECT * FROM video_table ORDER BY date ASC")
    suspend fun sortVideoOldest(): List<VideoCacheEntity>

    /**
     * Get All Video By Id
     */
    @Query("SELECT * FROM video_table WHERE id = :id")
    suspend fun getAllVideoById(id: Int): List<VideoCacheEntity>

    /**
     * Delete Video
     */
    @Delete
    suspend fun deleteVideo(videoCacheEntity: VideoCacheEntity)

    /**
     * Counts exact name matches; 0 when no row has this name.
     */
    @Query("SELECT COUNT(*) FROM video_table WHERE name = :name")
    suspend fun getVideoCountByName(name: String): Int
}
