/*
 * Maps UrlHistoryCacheEntity rows to domain UrlHistory objects and back by copying id and url;
 * Any-typed overrides cast and delegate to the typed overloads.
 */
package com.prirarel.videoplayer.room.mapper

import com.prirarel.videoplayer.model.UrlHistory
import com.prirarel.videoplayer.room.model.UrlHistoryCacheEntity
import com.prirarel.videoplayer.util.EntityMapper

import javax.inject.Inject

class UrlHistoryCacheMapper @Inject constructor() : EntityMapper {

    override fun mapFromEntity(o: Any): UrlHistory {
        return mapFromEntity(o as UrlHistoryCacheEntity)
    }

    override fun mapToEntity(o: Any): UrlHistoryCacheEntity {
        // Passing anything but UrlHistory throws ClassCastException.
        return mapToEntity(o as UrlHistory)
    }

    fun mapFromEntity(entity: UrlHistoryCacheEntity): UrlHistory {
        return UrlHistory(
            id = entity.id,
            url = entity.url
        )
    }

    fun mapToEntity(domainModel: UrlHistory): UrlHistoryCacheEntity {
        return UrlHistoryCacheEntity(
            id = domainModel.id,
            url = domainModel.url
        )
    }

    override fun mapFromList(list: List<*>): List<UrlHistory> {
        // The list cast is unchecked, so a foreign element fails only inside mapFromEntity.
        return (list as List<UrlHistoryCacheEntity>).map { mapFromEntity(it) }
    }

}
