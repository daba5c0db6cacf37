/*
 * Shows a list of videos, either every video or only those of one folder, and opens the chosen one
 * in PlayerActivity, showing an interstitial ad first when one has loaded. On setup it reads the
 * fragment arguments, wires the adapter and listeners through extension functions, loads the
 * matching videos and starts loading the ad. Two result launchers take the answer from a system
 * confirmation dialog and, on OK, run the delete or rename step. Before the player starts, the
 * chosen list and position are copied into static fields of AllVideoFragment and
 * PlayerActivity.pipState is set to 1.
 */
package com.prirarel.videoplayer.ui.list_video

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.FragmentListVideoBinding
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.home.AllVideoFragment
import com.prirarel.videoplayer.ui.list_video.adapter.ListVideoAdapter
import com.prirarel.videoplayer.ui.list_video.extension.deleteVideoInDatabase
import com.prirarel.videoplayer.ui.list_video.extension.getAllVideo
import com.prirarel.videoplayer.ui.list_video.extension.getAllVideoById
import com.prirarel.videoplayer.ui.list_video.extension.initAdapter
import com.prirarel.videoplayer.ui.list_video.extension.initListener
import com.prirarel.videoplayer.ui.list_video.extension.renameVideoInDevice
import com.prirarel.videoplayer.ui.play_video.PlayerActivity
import com.prirarel.videoplayer.util.Constants
import com.prirarel.videoplayer.util.PrefUtil
import com.prirarel.videoplayer.util.setPreventDoubleClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ListVideoFragment(
    val glide: RequestManager,
    val prefUtil: PrefUtil
) :
    Hilt_ListVideoFragment({ inflater, container, attach ->
        FragmentListVideoBinding.inflate(
            inflater, container, attach
        )
    }) {
    var listVideo = mutableListOf<Video>()
    var mInterstitialAd: InterstitialAd? = null
    // Stays -1 only when the fragment has no arguments bundle at all, because Bundle.getInt
    // returns 0 for a missing key, so a bundle without "id" yields folder 0.
    var idFolder = -1
    var postion = 0
    var listVideoAdapter: ListVideoAdapter? = null
    var name = ""

    var resultLauncher: ActivityResultLauncher<IntentSenderRequest>
    var resultLauncherRename: ActivityResultLauncher<IntentSenderRequest>

    // Launchers are registered in the constructor because registerForActivityResult must be called
    // before the fragment reaches STARTED, or it throws.
    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Runs only after the user accepted the system delete dialog; a cancelled dialog
                // leaves the list and database unchanged.
                deleteVideoInDatabase()
            }
        }

        resultLauncherRename =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    renameVideoInDevice()
                }
            }
    }

    override fun init(view: View) {
        Constants.logEvent("SetVideo_show")
        getArg()
        initAdapter()
        initListener()
        // The -1 sentinel selects the all-videos query; any other value, including the 0 from a
        // missing key, is treated as a folder id.
        if (idFolder == -1) {
            getAllVideo()
        } else {
            getAllVideoById()
        }
        binding.ivBack.setPreventDoubleClick {
            goPreviousFragment()
        }
        loadInter()

    }

    // Loading is asynchronous, so mInterstitialAd stays null until onAdLoaded fires; a tap before
    // then goes straight to the player.
    private fun loadInter() {
        var adRequest = AdRequest.Builder().build()
        activity?.let {
            InterstitialAd.load(it,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                    }
                })
        }
    }

    // Both dismissal and failure to show clear Constants.showAdsInter and continue to gotoPreview,
    // so the player opens whether or not the ad appears.
    fun showAds(video: ArrayList<Video>, position: Int) {
        if (mInterstitialAd == null) {
            gotoPreview(video, position)
        } else {
            Constants.showAdsInter = true
            activity?.let { mInterstitialAd?.show(it) }
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Constants.showAdsInter = false
                    gotoPreview(video, position)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Constants.showAdsInter = false
                    gotoPreview(video, position)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Only records that the ad was clicked; navigation still waits for dismissal.
                    Constants.clickAds = true
                }

            }
        }


    }

    private fun getArg() {
        // The let blocks only skip assignment when arguments is null, so the defaults above
        // survive only in that case.
        arguments?.getInt("id")?.let {
            idFolder = it
        }
        arguments?.getInt("position")?.let {
            postion = it
        }
        // A missing "folderName" shows an empty title instead of "null".
        binding.tvFolderName.text = arguments?.getString("folderName").orEmpty()
    }


    fun gotoPreview(video: ArrayList<Video>, position: Int) {
        val intent = Intent(activity, PlayerActivity::class.java)
        // These static fields hold the current list and index outside the intent as well, so other
        // screens can read them after this fragment is gone.
        AllVideoFragment.mListVideo = video
        AllVideoFragment.mPosition = position
        PlayerActivity.pipState = 1
        intent.putParcelableArrayListExtra("my_video", video)
        intent.putExtra("position", position)
        // Carries PlayerActivity's current isTimer value into the new player instance.
        intent.putExtra("timer", PlayerActivity.isTimer)
        startActivity(intent)
        Constants.logEvent("SetVideo_ChooseVideo_Click")
    }

    private fun goPreviousFragment() {
        // The pop is launched on the fragment's lifecycleScope, so it runs only while the
        // fragment's lifecycle is active.
        lifecycleScope.launch {
            navController?.apply {
                // Only pop while this fragment is still the current destination
                if (currentDestination?.id == R.id.listVideoFragment) {
                    popBackStack()
                }
            }
        }
    }

    override fun onSubscribeObserver(view: View) {

    }

    companion object {
        var mListVideo = arrayListOf<Video>()
    }
}
