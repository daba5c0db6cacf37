/*
 * Room queries for saving posts and reading them back.
 */
package com.prirarel.videoplayer.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.prirarel.videoplayer.room.model.PostCacheEntity

@Dao
interface BlogDao {
    /**
     * REPLACE overwrites a row with the same key; returns the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPost(postCacheEntity: PostCacheEntity): Long

    @Query("SELECT * FROM post")
    suspend fun getPostNews(): List<PostCacheEntity>
}
