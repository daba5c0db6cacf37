/*
 * A result is Loading, Success with data, or Error with ex.
 */
package com.prirarel.videoplayer.util

sealed class DataState<out R> {

    data class Success<out T>(val data: T) : DataState<T>()
    /**
     * As a DataState<Nothing>, out variance lets it fit any DataState<R>.
     */
    data class Error<out T>(val ex: T) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
