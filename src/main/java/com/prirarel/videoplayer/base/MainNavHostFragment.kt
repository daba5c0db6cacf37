/*
 * Receives the injected MainFragmentFactory and installs it on the child fragment manager when the
 * host attaches.
 */
package com.prirarel.videoplayer.base

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the navigation graph. Its child fragments are built by MainFragmentFactory, so the
 * screens that take constructor arguments get them.
 */
@AndroidEntryPoint
class MainNavHostFragment : Hilt_MainNavHostFragment() {

    @Inject
    lateinit var fragmentFactory: MainFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Placed after super.onAttach, which performs injection, and before onCreate restores
        // child fragments, so restored screens also go through the factory.
        childFragmentManager.fragmentFactory = fragmentFactory
    }
}
