/*
 * Feeds ViewPager2 exactly two pages and builds each fragment through its newInstance factory. The
 * video page gets onClickVideo and the folder page gets onClickFolder.
 */
package com.prirarel.videoplayer.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.ui.home.AllFolderFragment
import com.prirarel.videoplayer.ui.home.AllVideoFragment

/**
 * Page 0 lists all videos, page 1 all folders.
 */
class PageAdapter(
    fragment: Fragment,
    val onClickVideo: (Int) -> Unit,
    val onClickFolder: (Folder) -> Unit
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    /**
     * Any position other than 0 yields the folder page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            AllVideoFragment.newInstance(onClickVideo)
        } else {
            AllFolderFragment.newInstance(onClickFolder)
        }
}
