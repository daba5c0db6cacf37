/*
 * Wraps a plain Kotlin function as a lifecycle Observer, so each onChanged value is passed
 * straight to that function.
 */
package com.prirarel.videoplayer.ui.play_video

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    // Adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function so that any two adapters that are equal also share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
