/*
 * Converts network PostNewsItem objects to domain Post and back; the Any overrides cast, then call
 * typed overloads.
 */
package com.prirarel.videoplayer.retrofit

import com.prirarel.videoplayer.model.Post
import com.prirarel.videoplayer.util.EntityMapper

import javax.inject.Inject

class NetWorkMapper @Inject constructor() : EntityMapper {

    override fun mapFromEntity(o: Any): Post {
        // After the cast, Kotlin resolves to the PostNewsItem overload, so this does not recurse;
        // other types throw ClassCastException.
        return mapFromEntity(o as PostNewsItem)
    }

    override fun mapToEntity(o: Any): PostNewsItem {
        return mapToEntity(o as Post)
    }

    fun mapFromEntity(entity: PostNewsItem): Post {
        // Both ids and id take the network id, as PostNewsItem has only one.
        return Post(
            ids = entity.id,
            body = entity.body,
            id = entity.id,
            title = entity.title,
            userId = entity.userId
        )
    }

    fun mapToEntity(domainModel: Post): PostNewsItem {
        return PostNewsItem(
            body = domainModel.body,
            id = domainModel.id,
            title = domainModel.title,
            userId = domainModel.userId
        )
    }

    override fun mapFromList(list: List<*>): List<Post> {
        return (list as List<PostNewsItem>).map { mapFromEntity(it) }
    }

}
