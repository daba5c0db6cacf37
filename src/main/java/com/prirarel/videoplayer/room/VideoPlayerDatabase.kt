/*
 * Room database holding the video, folder and URL history tables; its abstract DAO getters are
 * implemented by Room's generated subclass.
 */
package com.prirarel.videoplayer.room

import androidx.room.Database
import androidx.room.RoomDatabase

import com.prirarel.videoplayer.room.dao.FolderDao
import com.prirarel.videoplayer.room.dao.UrlHistoryDao
import com.prirarel.videoplayer.room.dao.VideoDao
import com.prirarel.videoplayer.room.model.FolderCacheEntity
import com.prirarel.videoplayer.room.model.UrlHistoryCacheEntity
import com.prirarel.videoplayer.room.model.VideoCacheEntity

/**
 * Version 1 with exportSchema false, so Room writes no schema JSON; changing an entity needs a
 * version bump and migration.
 */
@Database(
    entities = [
        VideoCacheEntity::class,
        FolderCacheEntity::class,
        UrlHistoryCacheEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class VideoPlayerDatabase : RoomDatabase() {
    abstract fun videoDao(): VideoDao
    abstract fun folderDao(): FolderDao
    abstract fun urlHistoryDao():UrlHistoryDao

    companion object{
        const val DATABASE_NAME = "video_player_db"
    }
}
