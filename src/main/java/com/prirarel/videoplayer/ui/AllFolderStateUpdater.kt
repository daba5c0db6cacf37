/*
 * Flow collector that copies the data of each successful folder result into the view model's
 * allFolder state and ignores every other state.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class AllFolderStateUpdater(
    private val viewModel: HomeViewModel
) : FlowCollector<DataState<List<Folder>>> {
    override suspend fun emit(value: DataState<List<Folder>>) {
        if (value is DataState.Success) {
            viewModel.allFolder.value = value.data
        }
    }
}
