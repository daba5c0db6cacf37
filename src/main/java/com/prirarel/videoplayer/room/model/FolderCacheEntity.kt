/*
 * Room row for folder_table; the caller supplies id, since autoGenerate is false.
 */
package com.prirarel.videoplayer.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "folder_table")
data class FolderCacheEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    var name: String
)
