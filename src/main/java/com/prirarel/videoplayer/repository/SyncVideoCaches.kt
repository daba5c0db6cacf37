/*
 * Reconciles cached videos with network videos by id, inserting new ones, updating those whose
 * path changed and deleting cached ones missing from the network list.
 */
package com.prirarel.videoplayer.repository

import com.prirarel.videoplayer.model.Video
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun HomeRepository.syncVideo(networks: List<Video>, caches: List<Video>) = coroutineScope {
    async {
        networks.forEach { network ->
            val cacheVideo = caches.find { it.id == network.id }

            if (cacheVideo != null) {
                if (cacheVideo.path != network.path) {
                    // The cached object is also changed in place, so the caller's caches list
                    // shows the new path.
                    cacheVideo.path = network.path
                    videoDao.updateVideo(videoCacheMapper.mapToEntity(network))
                }
            } else
                videoDao.insertVideo(videoCacheMapper.mapToEntity(network))
        }
    }.await()

    caches.forEach { cache ->
        val networkVideo = networks.find { it.id == cache.id }

        if (networkVideo == null)
            videoDao.deleteVideo(videoCacheMapper.mapToEntity(cache))
    }

}
