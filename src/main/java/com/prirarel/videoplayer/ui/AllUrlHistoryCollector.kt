/*
 * Flow collector for URL history lists that passes each emitted state to deliverAllUrlHistory on
 * the main dispatcher, so onComplete runs there and only for successful results.
 */
package com.prirarel.videoplayer.ui

import com.prirarel.videoplayer.model.UrlHistory
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class AllUrlHistoryCollector(
    private val onComplete: (list: List<UrlHistory>) -> Unit
) : FlowCollector<DataState<List<UrlHistory>>> {
    override suspend fun emit(value: DataState<List<UrlHistory>>) {
        withContext(Dispatchers.Main) {
            deliverAllUrlHistory(value, onComplete)
        }
    }
}
