/*
 * Extension functions that drive the video list screen's toolbar and bottom bar around the
 * adapter's multi-select state. initListener wires the buttons and system Back to back(), share(),
 * showDialogDelete() and showDialogRename(). back() either leaves selection mode or pops the
 * navigation stack. checkView() chooses between showViewBottom() and hideViewBottom() from the
 * number of chosen videos, so it needs to run after each change to listChoose.
 */
package com.prirarel.videoplayer.ui.list_video.extension

import android.graphics.Color
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import com.prirarel.videoplayer.util.Constants
import com.prirarel.videoplayer.util.gone
import com.prirarel.videoplayer.util.setPreventDoubleClick
import com.prirarel.videoplayer.util.show

fun ListVideoFragment.initListener() {
    binding.apply {
        ivBack.setPreventDoubleClick {
            Constants.logEvent("SetVideo_Back_Click")
            back()
        }
        lnShare.setPreventDoubleClick(delay = 2000) {
            Constants.logEvent("SetVideo_Share_Click")
            share()
        }
        ivDelete.setPreventDoubleClick(delay = 1000) {
            Constants.logEvent("SetVideo_Delete_Click")
            showDialogDelete()
        }
        lnRename.setPreventDoubleClick(delay = 1000) {
            Constants.logEvent("SetVideo_Rename_Click")
            showDialogRename()
        }
    }
    // Registering with the fragment as lifecycle owner keeps this callback tied to the fragment's
    // lifecycle, and sending system Back through back() lets it leave selection mode before
    // navigating away.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        back()
    }
}

fun ListVideoFragment.back() {
    // A null adapter counts as not choosing, so Back then pops the stack.
    if (listVideoAdapter?.isChoose == true) {
        listVideoAdapter?.isChoose = false
        binding.ivDelete.gone()
        binding.rlBottom.gone()
        listVideoAdapter?.listChoose!!.clear()
        // A full refresh redraws every row, so no item keeps showing as selected.
        listVideoAdapter?.notifyDataSetChanged()
    } else {
        findNavController().popBackStack()
    }
}

fun ListVideoFragment.checkView() {
    // Example: one chosen video shows the bar with rename enabled, and zero chosen videos hide it.
    if (listVideoAdapter?.listChoose!!.size > 0) {
        showViewBottom()
    } else {
        hideViewBottom()
    }
}

fun ListVideoFragment.hideViewBottom() {
    binding.apply {
        ivDelete.gone()
        lnRename.isEnabled = false
        lnShare.isEnabled = false
        tvRename.setTextColor(Color.parseColor("#61000000"))
        tvShare.setTextColor(Color.parseColor("#61000000"))
        ivRename.setImageResource(R.drawable.ic_rename_hide)
        ivSharing.setImageResource(R.drawable.ic_share_hide)
    }
}

fun ListVideoFragment.showViewBottom() {
    binding.apply {
        // Everything is enabled first, and the check below then turns rename off again when more
        // than one video is chosen.
        ivDelete.show()
        lnRename.isEnabled = true
        lnShare.isEnabled = true
        tvRename.setTextColor(Color.parseColor("#000000"))
        tvShare.setTextColor(Color.parseColor("#000000"))
        ivRename.setImageResource(R.drawable.ic_rename)
        ivSharing.setImageResource(R.drawable.ic_share)
    }
    // Renaming only applies to a single selected video
    if (listVideoAdapter?.listChoose!!.size > 1) {
        binding.apply {
            lnRename.isEnabled = false
            tvRename.setTextColor(Color.parseColor("#61000000"))
            ivRename.setImageResource(R.drawable.ic_rename_hide)
        }
    }
}
