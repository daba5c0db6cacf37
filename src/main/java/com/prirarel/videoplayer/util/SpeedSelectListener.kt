/*
 * Shows each picked speed on tvSpeedUp and keeps it in a shared Ref.FloatRef.
 */
package com.prirarel.videoplayer.util

import com.prirarel.videoplayer.databinding.DialogSpeedBinding
import kotlin.jvm.internal.Ref

internal class SpeedSelectListener(
    private val binding: DialogSpeedBinding,
    private val speed: Ref.FloatRef
) :  (Float) -> Unit {
    override fun invoke(it: Float) {
        // Formats to two decimals in the default locale, so 1.5 shows as "1.50x".
        binding.tvSpeedUp.text = "${"%.2f".format(it)}x"
        speed.element = it
    }
}
