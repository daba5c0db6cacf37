/*
 * Hands out the activity's default ViewModel factory through a no-argument function, so the
 * factory is read only when the function is invoked.
 */
package com.prirarel.videoplayer.ui.play_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
