/*
 * Maps Room PostCacheEntity rows to domain Post objects and back, copying all five fields, both
 * ids and id, in each direction.
 */
package com.prirarel.videoplayer.room.mapper

import com.prirarel.videoplayer.model.Post
import com.prirarel.videoplayer.room.model.PostCacheEntity
import com.prirarel.videoplayer.util.EntityMapper

import javax.inject.Inject

class PostCacheMapper @Inject constructor() : EntityMapper {


    override fun mapFromEntity(o: Any): Post {
        // The cast picks the typed overload, so there is no recursion; other types throw
        // ClassCastException.
        return mapFromEntity(o as PostCacheEntity)
    }

    override fun mapToEntity(o: Any): PostCacheEntity {
        return mapToEntity(o as Post )
    }

    fun mapFromEntity(entity: PostCacheEntity): Post {
        return Post(
            ids = entity.ids,
            body = entity.body,
            id = entity.id,
            title = entity.title,
            userId = entity.userId
        )
    }

    fun mapToEntity(domainModel: Post): PostCacheEntity {
        return PostCacheEntity(
            ids = domainModel.ids,
            body = domainModel.body,
            id = domainModel.id,
            title = domainModel.title,
            userId = domainModel.userId
        )
    }

    override fun mapFromList(list: List<*>): List<Post> {
        // Unchecked cast: a wrong element type throws only when map reaches it; an empty list maps
        // to empty.
        return (list as List<PostCacheEntity>).map { mapFromEntity(it) }
    }

}
