/*
 * Maps Room VideoCacheEntity rows to domain Video objects and back, field for field; the Any
 * overrides cast the argument and delegate to the typed overloads, and mapFromList reuses
 * mapFromEntity per element.
 */
package com.prirarel.videoplayer.room.mapper

import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.room.model.VideoCacheEntity
import com.prirarel.videoplayer.util.EntityMapper

import javax.inject.Inject

class VideoCacheMapper @Inject constructor() : EntityMapper {

    override fun mapFromEntity(o: Any): Video {
        return mapFromEntity(o as VideoCacheEntity)
    }

    override fun mapToEntity(o: Any): VideoCacheEntity {
        return mapToEntity(o as Video)
    }

    fun mapFromEntity(entity: VideoCacheEntity): Video {
        // All nine fields, including speed and isHistory, are copied unchanged, so a round trip
        // keeps every value.
        return Video(
            id = entity.id,
            name = entity.name,
            duration = entity.duration,
            idFolder = entity.idFolder,
            size = entity.size,
            date = entity.date,
            path = entity.path,
            isHistory = entity.isHistory,
            speed = entity.speed,
        )
    }

    fun mapToEntity(domainModel: Video): VideoCacheEntity {
        return VideoCacheEntity(
            id = domainModel.id,
            name = domainModel.name,
            duration = domainModel.duration,
            idFolder = domainModel.idFolder,
            size = domainModel.size,
            date = domainModel.date,
            path = domainModel.path,
            isHistory = domainModel.isHistory,
            speed = domainModel.speed
        )
    }

    override fun mapFromList(list: List<*>): List<Video> {
        // Unchecked cast: a wrong element type throws ClassCastException only when reached; an
        // empty input gives an empty list.
        return (list as List<VideoCacheEntity>).map { mapFromEntity(it) }
    }

}
