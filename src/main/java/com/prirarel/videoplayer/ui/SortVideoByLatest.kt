package com.prirarel.videoplayer.ui

/**
 * Private suspend function with an empty body that returns as soon as it is called.
 */
private suspend fun sortVideoByLatest() {

}
