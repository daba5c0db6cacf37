/*
 * Room operations on url_history_table: insert, list all, delete and update, each a suspend call.
 */
package com.prirarel.videoplayer.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.prirarel.videoplayer.room.model.UrlHistoryCacheEntity

@Dao
interface UrlHistoryDao {
    /**
     * REPLACE removes any row with the same primary key before inserting, so re-saving an id
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUrlHistory(urlHistoryCacheEntity: UrlHistoryCacheEntity)

    @Query("SELECT * FROM url_history_table")
    suspend fun getAllUrlHistory(): List<UrlHistoryCacheEntity>

    @Delete
    suspend fun deleteUrlHistory(urlHistoryCacheEntity: UrlHistoryCacheEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUrlHistory(urlHistoryCacheEntity: UrlHistoryCacheEntity)
}
