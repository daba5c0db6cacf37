/*
 * Runs the home screen: a two-page pager of videos and folders under a tab bar, a toolbar with
 * settings, URL and sort buttons, a banner ad, and the storage permission flow that feeds the
 * shared homeViewModel. onCreateView inflates the layout only once and returns the same root
 * afterwards, so init can run on a view that already has its adapter. init wires listeners, builds
 * the tabs and checks permission on first entry, then selects the video tab and reloads the
 * banner. A granted permission, found at once or returned by the launcher, loads folders and
 * videos and sets _isPermission. Leaving the screen pauses the injected player.
 */
package com.prirarel.videoplayer.ui.home

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.Color
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.FragmentHomeBinding
import com.prirarel.videoplayer.ui.home.adapter.PageAdapter
import com.prirarel.videoplayer.util.Constants.clickAds
import com.prirarel.videoplayer.util.Constants.isShowOpenAds
import com.prirarel.videoplayer.util.Constants.logEvent
import com.prirarel.videoplayer.util.DialogUtil
import com.prirarel.videoplayer.util.PrefUtil
import com.prirarel.videoplayer.util.getAdSize
import com.prirarel.videoplayer.util.gone
import com.prirarel.videoplayer.util.inv
import com.prirarel.videoplayer.util.sendFeedBack
import com.prirarel.videoplayer.util.setPreventDoubleClick
import com.prirarel.videoplayer.util.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes PrefUtil through its constructor and reads from it the sort type, the permission request
 * count and the first-request flag. Hilt injects the player field.
 */
@AndroidEntryPoint
class HomeFragment(val prefUtil: PrefUtil) :
    Hilt_HomeFragment(FragmentHomeBinding::inflate) {
    /**
     * Set by the first onCreateView. Later calls return the stored binding root instead of
     * inflating again.
     */
    private var isInitialization = false
    /**
     * Holds the banner from the latest loadAdsBanner call. It is null when no context was
     * attached.
     */
    private var adView: AdView? = null
    private lateinit var pageAdapter: PageAdapter
    /**
     * Kept so the listener from an earlier visit can be removed before a new one is added.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Used below API 33. Every entry must be granted before media is loaded.
     */
    private val requiredPermissionsStorage =
        arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    private val requiredPermissionsTIRAMISU =
        arrayOf(READ_MEDIA_VIDEO)
    /**
     * Registered as a field, before the fragment is created, as the Activity Result API requires.
     * The callback ignores the returned map and checks each permission again through
     * isPermissionGranted. Like checkPermission, it then loads data and sets _isPermission to
     * true, or sets it to false. The allow and deny events are logged only here, because this path
     * follows a dialog the user answered.
     */
    private val requestPermissionStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val granted = requiredPermissionsTIRAMISU.all { isPermissionGranted(it) }
                if (granted) {
                    // If the fragment has detached, nothing loads and _isPermission keeps its
                    // value.
                    context?.let {
                        homeViewModel.getAllFolder(it)
                        homeViewModel.getAllVideoAndFolder(it)
                        homeViewModel._isPermission.value = true

                    }
                    logEvent("MediaPer_Allow_Click")
                } else {
                    homeViewModel._isPermission.value = false
                    logEvent("MediaPer_Deny_Click")

                }
            } else {
                val granted = requiredPermissionsStorage.all { isPermissionGranted(it) }
                if (granted) {
                    context?.let {
                        homeViewModel.getAllFolder(it)
                        homeViewModel.getAllVideoAndFolder(it)
                        homeViewModel._isPermission.value = true
                    }
                    logEvent("MediaPer_Allow_Click")
                } else {
                    homeViewModel._isPermission.value = false
                    logEvent("MediaPer_Deny_Click")

                }
            }
        }

    @Inject
    lateinit var player: Player
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first call inflates through the base class. Later calls reuse binding.root, so the
        // pager and its adapter survive.
        return if (!isInitialization) {
            isInitialization = true
            super.onCreateView(inflater, container, savedInstanceState)

        } else {
            binding.root
        }
    }
    override fun onSubscribeObserver(view: View) {
    }

    override fun init(view: View) {
        // Runs on every init, so the page callback it registers replaces the one from the previous
        // visit.
        initListener()
        logEvent("MainTool_Show")
        // Tab setup and the permission check run while isFirstTimeGoApp is true, and again for a
        // home the system made anew, which has no adapter yet. Clearing the flag afterwards keeps
        // a reused view from rebuilding the adapter or asking for permission again.
        if (homeViewModel.isFirstTimeGoApp || !::pageAdapter.isInitialized) {
            initTab()
            checkPermission()
            homeViewModel.isFirstTimeGoApp = false
        }
        // Resets the tab bar to the video state on each entry.
        chooseTabVideo()
        loadAdsBanner()

    }

    override fun onResume() {
        // While isShowOpenAds is set, the banner frame is hidden with inv; otherwise it is shown
        // again.
        if (isShowOpenAds){
            binding.flAds.inv()
        }else{
            binding.flAds.show()
        }
        super.onResume()
    }

    private fun loadAdsBanner(){
        val adRequest = AdRequest.Builder().build()
        // The banner of an earlier visit is released before a new one takes its place.
        adView?.destroy()
        // Null when the fragment has no context. Every later call is null-safe, so no ad is
        // requested in that case.
        adView  = context?.let { AdView(it) }

        activity?.let {
            adView?.setAdSize(getAdSize(it))
        }
        adView?.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        adView?.loadAd(adRequest)

        // The frame is cleared and receives the new banner only when a load succeeds.
        adView?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                binding.flAds.show()
                binding.flAds.removeAllViews()
                binding.flAds.addView(adView)
            }
            override fun onAdClicked() {
                super.onAdClicked()
                // Sets the shared clickAds flag when the banner is tapped.
                clickAds = true
            }
        })
    }

    private fun initTab() {
        // A page click opens the full list at that position, with id -1 and an empty folder name.
        // A folder click opens that folder's videos from position 0.
        pageAdapter =  PageAdapter(this,{position ->
            gotoListVideo(-1,"",position)
        }){folder ->
            gotoListVideo(folder.id,folder.name,0)
        }

        binding.viewPager.apply {
            adapter = pageAdapter
            // With saving turned off, the pager does not restore its own page state.
            isSaveEnabled = false
        }
        binding.viewPager.adapter = pageAdapter

    }

    /**
     * Sends the arguments under the keys id, folderName and position. The destination check skips
     * navigation when home is no longer current, as happens when a second click arrives during a
     * transition.
     */
    private fun gotoListVideo(id: Int,folderName:String?,position:Int) {

        val bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putString("folderName", folderName)
        bundle.putInt("position",position)
        if(navController?.currentDestination?.id == R.id.homeFragment){
            navController?.navigate(R.id.action_homeFragment_to_listVideoFragment, bundle)

        }

    }

    /**
     * Uses the same grant test as the launcher callback. A missing grant starts a request only
     * while isFirstTimeRequestPermission is true. After that, _isPermission is simply set to false
     * and no dialog appears.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = requiredPermissionsTIRAMISU.all { isPermissionGranted(it) }
            if (granted) {
                context?.let {
                    homeViewModel.getAllFolder(it)
                    homeViewModel.getAllVideoAndFolder(it)
                    homeViewModel._isPermission.value = true
                }
            } else {
                if (prefUtil.isFirstTimeRequestPermission) {
                    requiredPermissionsStorageAPI33()
                }
                // Set to false at once even when a request was launched. The launcher callback
                // sets it again once the user answers.
                homeViewModel._isPermission.value = false
            }
        } else {
            val granted = requiredPermissionsStorage.all { isPermissionGranted(it) }
            if (granted) {
                context?.let {
                    homeViewModel.getAllFolder(it)
                    homeViewModel.getAllVideoAndFolder(it)
                    homeViewModel._isPermission.value = true
                }
            } else {
                if (prefUtil.isFirstTimeRequestPermission) {
                    requiredPermissionsStorageAPIBelow33()
                }
                homeViewModel._isPermission.value = false
            }
        }
    }

    private fun initListener() {


        // The tab buttons only move the pager. The onPageSelected callback then updates the tab
        // bar.
        binding.lnTabVideo.setPreventDoubleClick {
            binding.viewPager.setCurrentItem(0)
            logEvent("MainTool_AllVideo_Click")
        }

        binding.lnTabFolder.setPreventDoubleClick {
            binding.viewPager.setCurrentItem(1)
            logEvent("MainTool_AllFolder_Click")
        }

        // Opens settings only while home is the current destination.
        binding.ivSetting.setPreventDoubleClick {
            if(navController?.currentDestination?.id == R.id.homeFragment) {
                navController?.navigate(R.id.settingFragment)
                logEvent("MainTool_Setting_Click")
            }
        }
        // The URL dialog opens a feedback dialog from its callback. Each step looks up the context
        // again, because the fragment may detach while a dialog is open. A type alone is sent as
        // its own text; a type with content is sent as both, joined by a newline.
        binding.ivLink.setPreventDoubleClick {
            activity?.let {
                logEvent("MainTool_URL_Click")
                context?.let { context ->
                    DialogUtil.showRequestPlayVideoFromUrlDialog(context, it) {
                        this@HomeFragment.context?.let { context ->
                            DialogUtil.showFeedbackPlayVideoFromUrl(context, it, {type ->
                                this@HomeFragment.context?.let { context->
                                    sendFeedBack(context,type)
                                }
                            },{type,content ->
                                this@HomeFragment.context?.let { context->
                                    sendFeedBack(context,"$type\n$content")
                                }
                            })
                        }
                    }
                }
            }
        }
        binding.ivSort.setPreventDoubleClick {
                logEvent("MainTool_Sort_Click")
                activity?.let {
                    // The saved sort type preselects the dialog. The chosen type is stored before
                    // the list is reloaded.
                    DialogUtil.dialogSort(it, prefUtil.sortType) { type ->
                        prefUtil.sortType = type
                        sortByType(type)
                    }
                }
        }
        binding.apply {

            lifecycleScope.launch {
                // A reused view keeps its pager, so the callback of an earlier visit goes first.
                pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                // Page 0 gives the tab bar its video look; any other page gives it the folder
                // look.
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        if (position == 0) {
                            chooseTabVideo()
                        } else {
                            chooseTabFolder()
                        }
                    }
                }.also { pageChangeCallback = it })
            }
        }

        // Tied to the fragment's lifecycle. Back finishes the activity instead of popping the back
        // stack.
        activity?.onBackPressedDispatcher?.addCallback(this,true){
            activity?.finish()
        }
    }

    /**
     * Returns false when detached, because a null result never equals PERMISSION_GRANTED.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return activity?.let {
            ContextCompat.checkSelfPermission(
                it,
                permission
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Opens this app's system details page, where the user can grant storage access by hand.
     */
    private fun openSetting() {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.fromParts("package", activity?.packageName, null))
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        startActivity(intent)
    }

   // After more than two requests the user is sent to the app settings instead
   private fun requiredPermissionsStorageAPIBelow33() {
        // The count is raised before the test. Starting from 0, the first two calls launch the
        // dialog, and the third raises the count from 2 to 3, which is above 2, so settings open
        // instead. Clearing isFirstTimeRequestPermission stops checkPermission from calling this
        // again.
        prefUtil.countRequestPermission++
        prefUtil.isFirstTimeRequestPermission = false
        if (prefUtil.countRequestPermission > 2) {
            openSetting()
        } else {
            logEvent("MediaPer_Show")
            requestPermissionStorageLauncher.launch(requiredPermissionsStorage)
        }
    }

    /**
     * Works like the path below API 33 but asks only for READ_MEDIA_VIDEO. Both paths share one
     * count.
     */
    private fun requiredPermissionsStorageAPI33() {
        prefUtil.countRequestPermission++
        prefUtil.isFirstTimeRequestPermission = false
        if (prefUtil.countRequestPermission > 2) {
            openSetting()
        } else {
            logEvent("MediaPer_Show")
            requestPermissionStorageLauncher.launch(requiredPermissionsTIRAMISU)
        }
    }

    /**
     * Shows the sort button and marks Videos as selected through its indicator, icon and text
     * colour. chooseTabFolder does the reverse.
     */
    fun chooseTabVideo(){
        binding.ivSort.show()
        logEvent("Main_AllVideo_Click")
        binding.ivIndicatorVideos.show()
        binding.ivIndicatorFolder.gone()
        binding.ivVideo.setImageResource(R.drawable.ic_allvideo_choose)
        binding.tvVideo.setTextColor(Color.parseColor("#FF920D"))
        binding.ivFolder.setImageResource(R.drawable.ic_all_folder)
        binding.tvFolder.setTextColor(Color.parseColor("#61000000"))
    }
    fun chooseTabFolder(){
        logEvent("Main_AllFolders_Click")
        // Sorting is hidden while the folder tab is selected.
        binding.ivSort.gone()
        binding.ivIndicatorVideos.gone()
        binding.ivIndicatorFolder.show()
        binding.ivVideo.setImageResource(R.drawable.ic_tab_video)
        binding.tvVideo.setTextColor(Color.parseColor("#61000000"))
        binding.ivFolder.setImageResource(R.drawable.ic_allfolder_choose)
        binding.tvFolder.setTextColor(Color.parseColor("#FF920D"))
    }
    /**
     * Maps types 1 to 6 to ViewModel loaders, where 1 is the default full load; any other value
     * does nothing. The work runs on the IO dispatcher, and the context is read when the coroutine
     * starts.
     */
    fun sortByType(type: Int) {
        Log.e("here_ima", "sortByType: home")
        lifecycleScope.launch(Dispatchers.IO){
            context?.let { context ->
                when (type) {
                    1 -> homeViewModel.getAllVideoAndFolder(context)
                    2 -> homeViewModel.sortVideoByOldest(context)
                    3 -> homeViewModel.sortVideoByAToZ(context)
                    4 -> homeViewModel.sortVideoByZToA(context)
                    5 -> homeViewModel.sortVideoBySizeLarge(context)
                    6 -> homeViewModel.sortVideoBySizeSmall(context)
                }
            }
        }
    }


    /**
     * Pauses the shared player whenever home leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
    }
}
