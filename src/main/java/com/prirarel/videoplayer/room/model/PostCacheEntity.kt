/*
 * Stores cached posts as Room rows under a generated key that is separate from each post's own id.
 */
package com.prirarel.videoplayer.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null ids lets Room assign the key on insert.
 */
@Entity(tableName = "PostCacheTable")
data class PostCacheEntity(
    @PrimaryKey(autoGenerate = true) var ids: Int?,
    var id: Int,
    var body: String,
    var title: String,
    var userId: Int
)
