/*
 * Room row caching one video's file metadata, a history flag and a playback speed that defaults to
 * 1 and is stored in the playSpeed column.
 */
package com.prirarel.videoplayer.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room does not generate the id, so each insert must supply it.
 */
@Entity(tableName = "video_table")
data class VideoCacheEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    var idFolder: Int,
    var name: String,
    var duration: Long,
    var size: Long,
    var date: Long,
    var path: String,
    var isHistory: Boolean,
    @ColumnInfo(name = "playSpeed")
    var speed: Float = 1f
)
