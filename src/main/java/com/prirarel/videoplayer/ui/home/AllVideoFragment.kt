/*
 * Shows the device's videos in a list once media-read permission is granted, filters them by name
 * as the user types, and opens the player for a tapped video, showing an interstitial ad first
 * when one is loaded. init builds the adapter, then observes the view model's permission flag;
 * each true value switches to the list and re-attaches the observer on allVideo, which copies the
 * delivered videos into listVideo and submits copies to the adapter. Permission requests are
 * counted in PrefUtil, and from the third request on the app settings screen opens instead, with
 * onResume rechecking access on return. The companion holds the chosen list and position for the
 * player.
 */
package com.prirarel.videoplayer.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.prirarel.videoplayer.databinding.FragmentAllVideoBinding
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.home.adapter.VideoAdapter
import com.prirarel.videoplayer.ui.play_video.PlayerActivity
import com.prirarel.videoplayer.util.Constants
import com.prirarel.videoplayer.util.DialogUtil
import com.prirarel.videoplayer.util.PrefUtil
import com.prirarel.videoplayer.util.gone
import com.prirarel.videoplayer.util.setPreventDoubleClick
import com.prirarel.videoplayer.util.show
import com.prirarel.videoplayer.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * glide and prefUtil are injected fields, so they can be used only after injection; homeViewModel
 * and binding are inherited from the superclass.
 */
@AndroidEntryPoint
class AllVideoFragment :
    Hilt_AllVideoFragment(FragmentAllVideoBinding::inflate) {

    @Inject
    lateinit var glide: RequestManager

    /**
     * Null until a load succeeds and again after a failed load; showAds then goes straight to the
     * player.
     */
    var mInterstitialAd: InterstitialAd? = null

    @Inject
    lateinit var prefUtil: PrefUtil

    companion object {
        /**
         * The callback is set on the instance and receives the index of the tapped video within
         * listVideo, as computed in initAdapter.
         */
        fun newInstance(onClick: (tag: Int) -> Unit): AllVideoFragment {
            val fragment = AllVideoFragment()
            fragment.onClick = onClick
            return fragment
        }

        /**
         * Companion fields are shared by every instance; gotoPreview overwrites mListVideo and
         * mPosition on each launch.
         */
        var pipState: Int = 0
        var mListVideo: ArrayList<Video> = arrayListOf()
        var mPosition: Int = 0
        var lastTime = 0
    }

    var videoAdapter: VideoAdapter? = null
    /**
     * Full list from the last allVideo emission; search reads it as its source and the second
     * adapter callback maps positions back into it.
     */
    var listVideo: MutableList<Video> = mutableListOf()
    /**
     * Filtered subset, cleared and rebuilt on every search call.
     */
    private val listVideoSearch: MutableList<Video> = mutableListOf()

    private val requiredPermissionsTIRAMISU = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
    )
    private val requiredPermissionsStorage = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The callback ignores the result map and checks each permission
     * again. On grant, setting the flag to true drives checkPermission's observer, and the folder
     * load and saved sort start.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (requiredPermissionsTIRAMISU.all { isPermissionGranted(it) }) {
                    homeViewModel._isPermission.value = true
                    context?.let { homeViewModel.getAllFolder(it) }
                    sortByType(prefUtil.sortType)
                    Constants.logEvent("MediaPer_Allow_Click")
                } else {
                    Constants.logEvent("MediaPer_Deny_Click")
                    homeViewModel._isPermission.value = false
                }
            } else {
                if (requiredPermissionsStorage.all { isPermissionGranted(it) }) {
                    homeViewModel._isPermission.value = true
                    Constants.logEvent("MediaPer_Allow_Click")
                    context?.let { homeViewModel.getAllFolder(it) }
                    sortByType(prefUtil.sortType)
                } else {
                    Constants.logEvent("MediaPer_Deny_Click")
                    homeViewModel._isPermission.value = false
                }
            }
        }

    var onClick: (tag: Int) -> Unit = {}

    override fun onSubscribeObserver(view: View) {

    }

    /**
     * initAdapter runs first so the adapter exists when the permission observer, which may fire at
     * once, starts submitting lists.
     */
    override fun init(view: View) {
        initAdapter()
        checkPermission()
        initListener()
        loadInter()
        Constants.logEvent("MainVid_Show")
    }

    /**
     * Loads asynchronously and only while attached to an activity; the callback fills or clears
     * mInterstitialAd.
     */
    private fun loadInter() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        activity?.let { it1 ->
            InterstitialAd.load(it1, "ca-app-pub-0000000000000000/0000000000", adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d("TAGVBNMMMMM", "load")

                        mInterstitialAd = interstitialAd
                    }
                })
        }
    }

    /**
     * An interstitial can be shown only once, so a fresh one is loaded after dismissal. A failed
     * show opens the player without reloading. showAdsInter is true while the ad is expected on
     * screen.
     */
    private fun showAds(video: ArrayList<Video>, position: Int) {
        if (mInterstitialAd == null) {
            gotoPreview(video, position)
        } else {
            Constants.showAdsInter = true

            activity?.let { mInterstitialAd?.show(it) }
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Constants.showAdsInter = false
                    loadInter()
                    gotoPreview(video, position)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Constants.showAdsInter = false
                    gotoPreview(video, position)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Constants.clickAds = true
                }

            }
        }


    }

    private fun initListener() {

        binding.apply {
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Searches only while access is granted, so typing without permission leaves the
                // denied layout and the list untouched.
                override fun afterTextChanged(s: Editable?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (requiredPermissionsTIRAMISU.all { isPermissionGranted(it) }) {
                            search(s.toString())
                        }
                    } else {
                        if (requiredPermissionsStorage.all { isPermissionGranted(it) }) {
                            search(s.toString())
                        }
                    }

                }

            })

            ivSearch.setPreventDoubleClick {
                Constants.logEvent("Main_Search_Click")

                // Makes the field focusable and focuses it before showing the keyboard.
                edSearch.isFocusable = true
                edSearch.requestFocus()
                view?.showKeyboard()

            }

            llPermissionDeneid.tvAccept.setPreventDoubleClick {
                Constants.logEvent("PerRequired_Allow_Click")
                // May open the app settings screen instead of the system dialog once the request
                // counter passes 2.
                requestPermission()
            }
            llPermissionDeneid.tvQuestion.setPreventDoubleClick {
                activity?.let { it1 -> DialogUtil.openAnswerQuestion(it1) }
                Constants.logEvent("PerRequired_Explain_Click")
            }
        }
    }

    /**
     * Case-insensitive substring match on the name: "Cat" matches "my_cat.mp4". An empty query
     * restores the whole listVideo. When nothing matches, only the empty view is shown and the
     * adapter keeps its previous list.
     */
    private fun search(string: String) {
        listVideoSearch.clear()
        if (string.isEmpty()) {
            listVideoSearch.addAll(listVideo)
        } else {
            listVideo.forEach {
                if (it.name.lowercase().contains(string.lowercase())) {
                    listVideoSearch.add(it)
                }
            }
        }

        if (listVideoSearch.isEmpty()) {
            viewEmpty()
        } else {
            hideEmpty()
            // Submits copies, so the adapter's items are separate objects from those in listVideo.
            videoAdapter?.submitList(listVideoSearch.map { it.copy() }.toMutableList())

            videoAdapter?.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        // The first callback copies the list into an ArrayList because the intent extra needs one.
        // The second maps an adapter position back to listVideo by indexOf, which uses equals, so
        // a copy still finds its original. After a search, adapter position 0 can map to listVideo
        // index 5; no match gives -1.
        videoAdapter = VideoAdapter(
            glide,
            { v, pos ->
                val listVd = arrayListOf<Video>()
                listVd.addAll(v)
                showAds(listVd, pos)
            }, { pos ->
                onClick(listVideo.indexOf(videoAdapter!!.currentList[pos]))
            }
        )

        binding.rvVideo.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = videoAdapter
        }
    }

    private fun gotoPreview(video: ArrayList<Video>, position: Int) {
        val intent = Intent(activity, PlayerActivity::class.java)
        // Stores the list and position in the companion before starting the player, alongside the
        // "my_video", "position" and "timer" extras.
        mListVideo = video
        mPosition = position
        PlayerActivity.pipState = 1

        intent.putParcelableArrayListExtra("my_video", video)
        intent.putExtra("position", position)
        intent.putExtra("timer", PlayerActivity.isTimer)
        startActivity(intent)

        Constants.logEvent("MainVid_ChooseVideo_Click")

    }

    private fun viewEmpty() {
        binding.apply {
            // The empty state leaves the permission-denied layout as it is.
            rvVideo.gone()
            pbLoading.gone()
            ivEmpty.show()
            tvEmpty.show()
        }
    }

    private fun hideEmpty() {
        binding.apply {
            rvVideo.show()
            pbLoading.gone()
            ivEmpty.gone()
            tvEmpty.gone()
            // Unlike viewEmpty, this also hides the permission-denied layout.
            llPermissionDeneid.root.gone()
        }
    }

    private fun viewPermissionDenied() {
        binding.apply {
            rvVideo.gone()
            pbLoading.gone()
            ivEmpty.gone()
            tvEmpty.gone()
            llPermissionDeneid.root.show()
        }
    }

    private fun obServerVideo() {
        // Each true permission value comes here; the view's earlier observer goes first.
        homeViewModel.allVideo.removeObservers(viewLifecycleOwner)
        homeViewModel.allVideo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Waits 200 ms after submitting, then scrolls back to the first item.
            lifecycleScope.launch {
                listVideo.clear()
                listVideo.addAll(it.toMutableList())
                videoAdapter?.submitList(listVideo.map { video -> video.copy() }.toMutableList())
                delay(200)
                binding.rvVideo.layoutManager?.scrollToPosition(0)
            }?.runCatching {
                if (it.isEmpty()) {
                    viewEmpty()
                } else {
                    binding.apply {
                        rvVideo.show()
                        pbLoading.gone()
                    }
                }
            }
        }
    }

    /**
     * Chooses the permission set by API level: READ_MEDIA_VIDEO from API 33, otherwise the two
     * storage permissions.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissionsStorageAPI33()
        } else {
            requiredPermissionsStorageAPIBelow33()
        }
    }

    /**
     * Same checks as the launcher callback but logs no events; used on return from the settings
     * screen.
     */
    private fun checkPermissionFromSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requiredPermissionsTIRAMISU.all { isPermissionGranted(it) }) {
                homeViewModel._isPermission.value = true
                context?.let { homeViewModel.getAllFolder(it) }
                sortByType(prefUtil.sortType)

            } else {
                homeViewModel._isPermission.value = false
            }
        } else {
            if (requiredPermissionsStorage.all { isPermissionGranted(it) }) {
                homeViewModel._isPermission.value = true
                context?.let { homeViewModel.getAllFolder(it) }
                sortByType(prefUtil.sortType)

            } else {
                homeViewModel._isPermission.value = false
            }
        }

    }

    private fun checkPermission() {
        // Each emitted value picks a screen: true shows the list and re-attaches the video
        // observer, false shows the denied layout.
        homeViewModel.isPermission.observe(viewLifecycleOwner) {
            if (it) {
                hideEmpty()
                obServerVideo()

            } else {
                Constants.logEvent("PerRequired_Show")
                viewPermissionDenied()
            }
        }
    }

    /**
     * When detached, activity is null, so null is compared with PERMISSION_GRANTED and the result
     * is false.
     */
    private fun isPermissionGranted(permission: String) = activity?.let {
        ContextCompat.checkSelfPermission(
            it, permission
        )
    } == PackageManager.PERMISSION_GRANTED

    private fun openSetting() {
        // Sets the flag so that onResume checks access again when the user comes back from
        // settings.
        homeViewModel.isGoSettings = true
        val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        myAppSettings.data = Uri.fromParts("package", activity?.packageName, null)
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(myAppSettings)
    }

    private fun requiredPermissionsStorageAPI33() {
        // API 33
        prefUtil.countRequestPermission = prefUtil.countRequestPermission + 1
        if (prefUtil.countRequestPermission > 2) {
            openSetting()

        } else {
            requestPermissionLauncher.launch(requiredPermissionsTIRAMISU)

        }
    }

    private fun requiredPermissionsStorageAPIBelow33() {
        // API < 33

        prefUtil.countRequestPermission = prefUtil.countRequestPermission + 1

        if (prefUtil.countRequestPermission > 2) {
            openSetting()

        } else {
            requestPermissionLauncher.launch(requiredPermissionsStorage)

        }
    }

    private fun sortByType(type: Int) {
        Log.e("im_here", "sortByType: ádasdasd")

        // Runs on the IO dispatcher and reads context there; if the fragment is detached by then,
        // nothing runs.
        lifecycleScope.launch(Dispatchers.IO) {
            context?.let { ctx ->

                when (type) {
                    // Type 0 and any value outside 1 to 6 start no view model call.
                    0 -> {

                    }
                    1 -> {
                        homeViewModel.getAllVideoAndFolder(ctx)

                    }
                    2 -> {
                        homeViewModel.sortVideoByOldest(ctx)


                    }
                    3 -> {
                        homeViewModel.sortVideoByAToZ(ctx)

                    }
                    4 -> {
                        homeViewModel.sortVideoByZToA(ctx)

                    }
                    5 -> {
                        homeViewModel.sortVideoBySizeLarge(ctx)

                    }
                    6 -> {
                        homeViewModel.sortVideoBySizeSmall(ctx)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // check from setting
        if (homeViewModel.isGoSettings) {
            checkPermissionFromSetting()
            homeViewModel.isGoSettings = false
        }
    }
}
