/*
 * Hilt entry-point activity whose only work is inflating activity_main after the base class is
 * created.
 */
package com.prirarel.videoplayer.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prirarel.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
