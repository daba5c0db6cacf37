/*
 * A fragment factory that passes the shared Glide RequestManager and PrefUtil into the screens
 * whose constructors need them. The fragment manager calls instantiate with a class name each time
 * it creates or recreates a fragment, including when it restores saved state. Any other name goes
 * to the default factory, which needs a no-argument constructor.
 */
package com.prirarel.videoplayer.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.bumptech.glide.RequestManager
import com.prirarel.videoplayer.ui.SplashFragment
import com.prirarel.videoplayer.ui.home.HomeFragment
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import com.prirarel.videoplayer.util.PrefUtil
import javax.inject.Inject

/**
 * Builds the screens whose constructors take arguments; every other fragment is built by the
 * default factory through its no-argument constructor.
 */
class MainFragmentFactory @Inject constructor(
    private val glide: RequestManager,
    private val preUtil: PrefUtil
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matched on the fully qualified class name; both sides come from the class itself, so
        // moving or renaming a screen keeps them in step.
        return when (className) {
            SplashFragment::class.java.name -> SplashFragment(preUtil)
            HomeFragment::class.java.name -> HomeFragment(preUtil)
            ListVideoFragment::class.java.name -> ListVideoFragment(glide, preUtil)
            else -> super.instantiate(classLoader, className)
        }
    }
}
