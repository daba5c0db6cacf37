/*
 * Extension functions that load videos into the fragment's listVideo and its adapter.
 * getAllVideoById loads one folder's videos through a callback. getAllVideo starts a load or sort
 * chosen by the saved sort type, and the observed allVideo results feed both the list and the
 * adapter. initAdapter builds the adapter and sends a tap either to showAds, when not selecting,
 * or to checkView. A long press switches the screen into selection mode.
 */
package com.prirarel.videoplayer.ui.list_video.extension

import androidx.recyclerview.widget.LinearLayoutManager
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import com.prirarel.videoplayer.ui.list_video.adapter.ListVideoAdapter
import com.prirarel.videoplayer.util.show

fun ListVideoFragment.getAllVideoById() {
    // Replaces listVideo with the folder's videos and submits that same list to the adapter.
    homeViewModel.getAllVideoByIdFolder(idFolder) {
        listVideo.clear()
        listVideo.addAll(it)
        listVideoAdapter?.submitList(it)
    }
}

fun ListVideoFragment.getAllVideo() {
    // The sort request is sent only while a context exists. The observer below is registered
    // either way.
    context?.let {
        // Sort types 1 to 6 each map to one view model call. Any other value starts nothing.
        when (prefUtil.getSortType()) {
            1 -> {
                homeViewModel.getAllVideo {

                }
            }

            2 -> {
                homeViewModel.sortVideoByOldest(it)
            }

            3 -> {
                homeViewModel.sortVideoByAToZ(it)
            }

            4 -> {
                homeViewModel.sortVideoByZToA(it)
            }
            5 -> {
                homeViewModel.sortVideoBySizeLarge(it)
            }
            6 -> {
                homeViewModel.sortVideoBySizeSmall(it)
            }
        }
    }
    // Each non-null emission restarts selection mode with only the video at postion selected, then
    // scrolls there. A list that has become shorter than postion (a delete) selects nothing.
    homeViewModel.allVideo.observe(viewLifecycleOwner) {
        if (it != null) {
            listVideoAdapter?.listChoose?.run {
                clear()
                it.getOrNull(postion)?.let { video -> add(video) }
            }
            binding.rlBottom.show()
            listVideoAdapter?.isChoose = true
            checkView()
            listVideo.clear()
            listVideo.addAll(it)
            // The copy gives ListAdapter a new list instance, because it ignores a resubmitted
            // identical instance.
            listVideoAdapter?.submitList(it.toMutableList())
            binding.rvVideo.scrollToPosition(postion)

        }

    }
}

fun ListVideoFragment.initAdapter() {
    listVideoAdapter = ListVideoAdapter(glide, {listVd, i ->
        if (listVideoAdapter?.isChoose == false) {
            // Hands showAds its own ArrayList copy rather than the adapter's current list.
            val listVideo = arrayListOf<Video>()
            listVideo.addAll(listVd)
            showAds(listVideo, i)
        } else {
            checkView()
        }
    }, {
        // By this point the adapter has already toggled the long-pressed video into listChoose.
        binding.rlBottom.show()
        listVideoAdapter?.isChoose = true
        checkView()
    })
    binding.rvVideo.layoutManager = LinearLayoutManager(binding.rvVideo.context)
    binding.rvVideo.adapter = listVideoAdapter
}
