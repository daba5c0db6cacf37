/*
 * Settings screen that wires its rows to actions: the back arrow pops navigation, and the rating
 * row opens a dialog whose two callbacks lead to the store or to feedback. The other rows open the
 * store listing and the privacy policy. All wiring happens in onSubscribeObserver; init does
 * nothing.
 */
package com.prirarel.videoplayer.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.prirarel.videoplayer.base.BaseFragment
import com.prirarel.videoplayer.databinding.FragmentSettingBinding
import com.prirarel.videoplayer.util.DialogUtil
import com.prirarel.videoplayer.util.sendFeedBack
import com.prirarel.videoplayer.util.setPreventDoubleClick
import com.prirarel.videoplayer.util.showPolicy
import com.prirarel.videoplayer.util.showStoreForRating

class SettingFragment : BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {
    override fun init(view: View) {}

    override fun onSubscribeObserver(view: View) {
        binding.imgBack.setOnClickListener {
            onBackPress()
        }
        binding.layoutRateApp.setPreventDoubleClick {
            // The rating dialog needs both the activity and the context, so nothing opens while
            // the fragment is detached.
            activity?.let { a ->
                context?.let { c ->
                    DialogUtil.showDialogRateApp(c, a, {
                        // The first callback opens the store page for rating.
                        context?.let { it1 -> showStoreForRating(it1) }
                    }, {
                        // The second callback sends feedback, passing along the value the dialog
                        // hands it together with a fixed subject tag.
                        context?.let { it1 -> sendFeedBack(it1, it, "[Video Player]_FEEDBACK") }
                    })
                }
            }
        }
        binding.layoutCheckForUpdate.setPreventDoubleClick {
            // Uses the market scheme, so it needs an app that can handle market links.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.tool.videoplayer")
            )
            // Skipped when the fragment has no activity.
            activity?.startActivity(intent)
        }
        binding.layoutPrivacyPolicy.setPreventDoubleClick {
            context?.let { it1 -> showPolicy(it1) }
        }
    }

    private fun onBackPress() {
        // Returns to the previous destination in the navigation graph.
        findNavController().popBackStack()
    }
}
