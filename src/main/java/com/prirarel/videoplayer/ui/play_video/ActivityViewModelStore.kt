/*
 * Returns the activity's ViewModel store through a no-argument function, read only when the
 * function is invoked.
 */
package com.prirarel.videoplayer.ui.play_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
