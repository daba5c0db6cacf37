/*
 * Maps Room FolderCacheEntity rows to domain Folder objects and back, copying id and name
 * unchanged; untyped overrides cast then call typed overloads.
 */
package com.prirarel.videoplayer.room.mapper

import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.room.model.FolderCacheEntity
import com.prirarel.videoplayer.util.EntityMapper

import javax.inject.Inject

class FolderCacheMapper @Inject constructor() : EntityMapper {

    override fun mapFromEntity(o: Any): Folder {
        // A non-FolderCacheEntity argument throws ClassCastException here.
        return mapFromEntity(o as FolderCacheEntity)
    }

    override fun mapToEntity(o: Any): FolderCacheEntity {
        return mapToEntity(o as Folder)
    }

    fun mapFromEntity(entity: FolderCacheEntity): Folder {
        return Folder(
            id = entity.id,
            name = entity.name
        )
    }

    fun mapToEntity(domainModel: Folder): FolderCacheEntity {
        return FolderCacheEntity(
            id = domainModel.id,
            name = domainModel.name
        )
    }

    override fun mapFromList(list: List<*>): List<Folder> {
        // The list cast is unchecked; a wrong element type fails only when mapFromEntity receives
        // it.
        return (list as List<FolderCacheEntity>).map { mapFromEntity(it) }
    }
}
