/*
 * Reconciles cached folders with network folders by id, inserting new ones, updating renamed ones
 * and deleting cached ones the network no longer lists.
 */
package com.prirarel.videoplayer.repository

import com.prirarel.videoplayer.model.Folder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun HomeRepository.syncFolder(networks: List<Folder>, caches: List<Folder>) = coroutineScope {
    async {
        networks.forEach { network ->
            val cacheFolder = caches.find { it.id == network.id }

            if (cacheFolder != null) {
                // Only a changed name triggers an update; other differing fields are left as
                // cached.
                if (cacheFolder.name != network.name) {
                    cacheFolder.name = network.name
                    folderDao.updateFolder(folderCacheMapper.mapToEntity(network))
                }
            } else
                folderDao.insertFolder(folderCacheMapper.mapToEntity(network))
        }
    }.await()

    // Deletions start only after the awaited insert/update pass completes.
    caches.forEach { cache ->
        val networkFolder = networks.find { it.id == cache.id }

        if (networkFolder == null)
            folderDao.deleteFolder(folderCacheMapper.mapToEntity(cache))
    }
}
