/*
 * Room row holding one history URL; an id of 0 makes Room assign a new key on insert.
 */
package com.prirarel.videoplayer.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "url_history_table")
data class UrlHistoryCacheEntity(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var url: String,
)
