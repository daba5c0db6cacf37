/*
 * Supplies ViewModel creation extras when invoked: the result of the caller's producer if it gives
 * one, otherwise the activity's default extras.
 */
package com.prirarel.videoplayer.ui.play_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
