/*
 * Suspends while it collects the repository's folder sync flow and pushes each successful folder
 * list into the view model's allFolder.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Folder

internal suspend fun syncAllFolders(
    viewModel: HomeViewModel,
    listFolder: List<Folder>
) {
    viewModel.homeRepository.syncListFolder(listFolder)
        .collect(AllFolderStateUpdater(viewModel))
}
