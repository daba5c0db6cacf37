/*
 * Room operations on folder_table; all are suspend, so callers invoke them from coroutines.
 */
package com.prirarel.videoplayer.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.prirarel.videoplayer.room.model.FolderCacheEntity

@Dao
interface FolderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFolder(folderCacheEntity: FolderCacheEntity)

    /**
     * Empty list if no folders.
     */
    @Query("SELECT * FROM folder_table")
    suspend fun getAllFolder(): List<FolderCacheEntity>

    /**
     * Delete and update match rows by primary key; an entity with no matching row changes nothing.
     */
    @Delete
    suspend fun deleteFolder(folderCacheEntity: FolderCacheEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFolder(folderCacheEntity: FolderCacheEntity)
}
