/*
 * Plays a list of local videos passed in the launching intent, using one injected Media3 player
 * and two inflated layouts, one for portrait and one for landscape. onCreate copies the extras
 * into the view model, picks a layout from the orientation at creation, wires the buttons, builds
 * one MediaItem per video and starts playback at the stored position. Seekbar listeners, time
 * updates and resume seeking follow from there. Controller visibility, lock, loop mode, mirroring,
 * speed and a sleep timer are kept in the view model and in the companion object, and companion
 * values outlive each activity instance. A floating overlay window can take over the same player,
 * after which the activity finishes; leaving by back stops playback and passes through an
 * interstitial ad before finishing.
 */
package com.prirarel.videoplayer.ui.play_video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.prirarel.videoplayer.MyApplication
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.HorziontalPlayActivityBinding
import com.prirarel.videoplayer.databinding.PipWindowBinding
import com.prirarel.videoplayer.databinding.VerticalPlayActivityBinding
import com.prirarel.videoplayer.ui.home.AllVideoFragment
import com.prirarel.videoplayer.ui.play_video.viewmodel.PlayerViewModel
import com.prirarel.videoplayer.util.Constants
import com.prirarel.videoplayer.util.DialogUtil
import com.prirarel.videoplayer.util.OnScaleTouchListener
import com.prirarel.videoplayer.util.PrefUtil
import com.prirarel.videoplayer.util.TimerCountDown
import com.prirarel.videoplayer.util.gone
import com.prirarel.videoplayer.util.inv
import com.prirarel.videoplayer.util.setPreventDoubleClick
import com.prirarel.videoplayer.util.show
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity() {
    /**
     * Everything here is static for the process: it survives activity recreation and is shared by
     * every PlayerActivity instance, so a new instance starts with whatever values the last one
     * left, for example isShowing, isReplay or isShowPopup.
     */
    companion object {
        /**
         * Set true when the timer dialog returns a nonzero time; set false when it returns 0 or
         * when the observed countdown reaches 0.
         */
        var isTimer = false
        var baseX = 0f
        var baseY = 0f
        var diffX: Long = 0
        var diffY: Long = 0
        var brightness = 0
        var right = false
        var left = false
        /**
         * Filled by init from the display metrics, in pixels.
         */
        var deviceWidth = 0
        var deviceHeight = 0
        /**
         * Toggled by showActionBar; true while the expanded top action bar of the current layout
         * is shown.
         */
        private var isShowPopup = false
        /**
         * Tells which of the two bindings is the content view; most show, hide, loop and timer
         * methods branch on it rather than on the orientation field.
         */
        var isHorizontal: Boolean = false
        /**
         * Last value returned by the timer dialog, in milliseconds; 0 means no timer.
         */
        var TIME_LINE: Long = 0
        var success = false
        var swipeMore: Boolean = false
        var isReplay: Boolean = false
        var pipState: Int = 0
        /**
         * Whether the controller views are visible; flipped by showControllerView and forced to
         * false when the delayed auto-hide runs.
         */
        var isShowing: Boolean = true
        var isPrepareMedia = true
        var isStart = true
        /**
         * Whether the overlay window's control buttons are showing; flipped on each touch-up in
         * the overlay.
         */
        private var isShowViewControlWindow: Boolean = false
        const val MINIMUM_DISTANCE = 10F

        /**
         * Holds one MediaItem per entry of viewModel.listVideo in the same order, so
         * viewModel.position indexes both lists. initVideo clears and rebuilds it.
         */
        private var listMediaItem: MutableList<MediaItem> = mutableListOf()
        /**
         * Kept so initVideo can remove the listener it added earlier before adding a new one,
         * which stops listeners from piling up on the player across calls.
         */
        private var playerListener: Player.Listener? = null
        /**
         * Remaining countdown in milliseconds. openDialogTimer seeds it with TIME_LINE and
         * setTimer observes it; a value of 0 pauses playback and ends the timer.
         */
        var dataSecond= MutableLiveData<Long>()
        /**
         * Drag start state for the overlay window: window offset and raw pointer position captured
         * on ACTION_DOWN.
         */
        private var initialX: Int = 0
        private var initialY: Int = 0
        private var initialTouchX = 0f
        private var initialTouchY = 0f
        private var isShowTopActionbar: Boolean = false
        /**
         * Step used by the overlay's skip buttons: 10,000 ms is ten seconds.
         */
        const val TEN_SECOND = 10000L
    }

    /**
     * The view model survives configuration changes, so its flags (isFirst, isLock, loopStatus,
     * position, lastTime) carry playback state across recreation.
     */
    val viewModel: PlayerViewModel by viewModels()
    /**
     * Both bindings are inflated in onCreate whatever the orientation; only one becomes the
     * content view, but lock, mirror and hide code writes to both.
     */
    var horizontalBinding: HorziontalPlayActivityBinding? = null
    @Inject
    lateinit var player: Player
    @Inject
    lateinit var prefUtil: PrefUtil
    val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    var verticalBinding: VerticalPlayActivityBinding? = null
    private val pm: PowerManager by lazy {
        getSystemService(POWER_SERVICE) as PowerManager
    }
    private val displayMetrics: DisplayMetrics by lazy {
        DisplayMetrics()
    }
    /**
     * Shared by the controller auto-hide and the overlay's control auto-hide, so any
     * removeCallbacksAndMessages(null) on it cancels both kinds of pending hide.
     */
    private val handler: Handler by lazy {
        Handler()
    }
    /**
     * Separate from handler so that cancelling the volume and brightness hide does not cancel the
     * controller auto-hide, and the reverse.
     */
    private val hideBarsHandler: Handler by lazy {
        Handler()
    }

    /**
     * Captured once in onCreate; the layout choice, the seekbar listener choice, the rotate
     * buttons and the overlay size all compare against this value, not the live configuration.
     */
    private var orientation = 0
    private var job: Job? = null
    /**
     * Null until the ad finishes loading or after loading fails; showAds finishes at once when it
     * is still null.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Built around the player view of whichever layout detectOrientationScreen chose.
     */
    var mScaleGestureDetector: ScaleGestureDetector? = null

    /**
     * Receives the return from the system overlay settings screen. The result code is ignored; the
     * permission is checked again with canDrawOverlays, and only a granted permission opens the
     * overlay.
     */
    private val requestPermissionOverlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.canDrawOverlays(this)) {
                onPlayVideoInPopupScreen()
            } else {
                Toast.makeText(this, R.string.text_pip_mode_not_accept, Toast.LENGTH_SHORT).show()
            }
        }



    /**
     * Order matters: init must run first because it loads listVideo, position and the timer flag
     * into the view model, detectOrientationScreen sets the content view and isHorizontal that
     * later steps read, and initVideo builds the media items from listVideo. showControllerView
     * runs last and toggles visibility according to the companion isShowing left by earlier calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        horizontalBinding = HorziontalPlayActivityBinding.inflate(layoutInflater)
        verticalBinding = VerticalPlayActivityBinding.inflate(layoutInflater)
        orientation = resources.configuration.orientation
        init()
        Constants.logEvent("Video_Show")
        getBrightness()
        detectOrientationScreen()
        initLockController()
        onRotate()
        initVideo()
        showControllerView()
        loadInter()
    }

    /**
     * Loads asynchronously; the callback only stores or clears mInterstitialAd, so an exit before
     * loading completes finishes without an ad.
     */
    private fun loadInter() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Both paths end in finish: with no loaded ad it finishes immediately, otherwise it shows the
     * ad and finishes when the ad is dismissed or fails to show. setShowAdsInter is true only
     * while the ad is up and is reset on both exits; a click only sets the click flag.
     */
    fun showAds() {
        if (mInterstitialAd == null) {
            finish()
        } else {
            Constants.setShowAdsInter(true)
            mInterstitialAd?.show(this)
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Constants.setShowAdsInter(false)
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Constants.setShowAdsInter(false)
                    finish()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Constants.setClickAds(true)
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. Only on the first run, as recorded in prefs, the current system
     * screen brightness is stored; later runs leave the stored value as it is.
     */
    private fun getBrightness() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (prefUtil.isFirstTime()) {
                prefUtil.setFirstTime(false)
                prefUtil.setBrightnessValue(
                    Settings.System.getInt(
                        this@PlayerActivity.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS
                    )
                )
            }
        }
    }

    /**
     * Extras are copied into the view model only while viewModel.isFirst is true, so a recreated
     * activity keeps its own position and time instead of the values it was launched with. A
     * bundle must carry the "my_video" list, as the non-null assertion throws otherwise.
     */
    private fun init() {
        val bundle = intent.extras
        if (bundle != null) {
            // isFirst is set false at the end of the initVideo coroutine and again in onPause and
            // onStop.
            if (viewModel.isFirst) {
                viewModel.listVideo = intent.getParcelableArrayListExtra("my_video")!!
                viewModel.position = bundle.getInt("position")
                viewModel.currentLastTime = bundle.getLong("current_time", 0L)
                viewModel.isShowTimer = bundle.getBoolean("timer")
                // At this point no content view is set yet; the call only changes the inflated
                // views and flips the companion isShowing.
                if (viewModel.isShowTimer) {
                    showControllerView()
                }
            }
            // Opening this activity while the overlay window is up removes that window, since this
            // screen takes over the same player.
            if (MyApplication.isShowWindow()) {
                MyApplication.windowManagerPip?.removeView(MyApplication.mPopUpWindow)
                MyApplication.setShowWindow(false)
            }
        }
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        deviceWidth = displayMetrics.widthPixels
        deviceHeight = displayMetrics.heightPixels
    }

    /**
     * Any orientation other than landscape uses the portrait layout. Landscape also sets the
     * fullscreen window flag. In each branch the injected player is attached to that layout's
     * PlayerView and the scale detector is built around that same view.
     */
    private fun detectOrientationScreen() {
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                setContentView(horizontalBinding?.root)
                horizontalBinding?.let {
                    it.plViewHorizontal.player = player
                    mScaleGestureDetector =
                        ScaleGestureDetector(this, OnScaleTouchListener(it.plViewHorizontal))
                }
                isHorizontal = true
                initHorizontal()
                Constants.logEvent("Video_HorizontalView_Click")
                onShowViewFirstTime()
            }

            else -> {
                Constants.logEvent("Video_VerticalView_Click")
                setContentView(verticalBinding?.root)
                isHorizontal = false
                initVertical()
                verticalBinding?.let {
                    it.playerView.player = player
                    mScaleGestureDetector =
                        ScaleGestureDetector(this, OnScaleTouchListener(it.playerView))
                }
                onShowViewFirstTime()
            }
        }
    }

    /**
     * Wires the landscape layout. detectMirrorView and detectLoop reapply the stored mirror and
     * loop state, and onTouchEventVertical installs touch listeners on both layouts' player views.
     */
    private fun initHorizontal() {
        horizontalBinding?.let {
            detectMirrorView()
            detectLoop()
            onTouchEventVertical()
            it.imgMore.setOnClickListener {
                Constants.logEvent("Video_Extend_Click")
                showActionBar()
            }
            it.imgPip.setOnClickListener {
                Constants.logEvent("VidExtend_PIP_Click")
                onPlayVideoInPopupScreen()
            }
            it.imgLoop.setOnClickListener {
                Constants.logEvent("VidExtend_Loop_Click")
                iniLoopMode()
            }
            it.imgMirror.setOnClickListener {
                Constants.logEvent("VidExtend_Mirror_Click")
                mirrorView()
            }
            it.imgTimer.setOnClickListener {
                Constants.logEvent("VidExtend_Timer_Click")
                openDialogTimer()
            }
            it.imgLock.setOnClickListener {
                Constants.logEvent("Video_LockScreen_Click")
                setLockController()
            }
            it.imgScreenshot.setPreventDoubleClick {
                Constants.logEvent("Video_Screenshot_Click")
                takeScreenShot(it.plViewHorizontal)
            }
            it.imgSpeed.setOnClickListener {
                Constants.logEvent("VidExtend_Speed_Click")
                setPlayBackSpeed()
            }
            // The player is stopped before showAds so playback does not continue behind the ad or
            // after finishing.
            it.imgBack.setOnClickListener {
                player.stop()
                showAds()
                Constants.logEvent("Video_Back_Click")


            }
            it.imgNext.setPreventDoubleClick {
                Constants.logEvent("Video_PlayNext_Click")
                goNextVideo()
            }
            it.imgPrevious.setPreventDoubleClick {
                Constants.logEvent("Video_PlayPrevious_Click")
                goPreviousVideo()
            }
            it.imgPrevious10s.setOnClickListener {
                Constants.logEvent("Video_Backward10s_Click")
            }
            it.imgNext10s.setOnClickListener {
                Constants.logEvent("Video_Forward10s_Click")
            }
            fastTenSecond(it.imgPrevious10s, it.imgNext10s)
        }
    }

    /**
     * Wires the portrait layout with the same actions as initHorizontal, using playerView instead
     * of plViewHorizontal.
     */
    private fun initVertical() {
        verticalBinding?.let {
            detectMirrorView()
            detectLoop()
            onTouchEventVertical()
            it.imgMore.setOnClickListener {
                Constants.logEvent("Video_Extend_Click")
                showActionBar()
            }
            it.imgLoop.setOnClickListener {
                Constants.logEvent("VidExtend_Loop_Click")
                iniLoopMode()
            }
            it.imgPip.setOnClickListener {
                Constants.logEvent("VidExtend_PIP_Click")
                onPlayVideoInPopupScreen()
            }
            it.imgMirror.setOnClickListener {
                Constants.logEvent("VidExtend_Mirror_Click")
                mirrorView()
            }
            it.imgTimer.setOnClickListener {
                Constants.logEvent("VidExtend_Timer_Click")
                openDialogTimer()
            }
            it.imgLock.setOnClickListener {
                Constants.logEvent("Video_LockScreen_Click")
                setLockController()
            }
            it.imgScreenshot.setPreventDoubleClick {
                Constants.logEvent("Video_Screenshot_Click")
                takeScreenShot(it.playerView)
            }
            it.imgBack.setOnClickListener {
                player.stop()
                Constants.logEvent("Video_Back_Click")
                showAds()
            }
            it.imgSpeed.setOnClickListener {
                Constants.logEvent("VidExtend_Speed_Click")
                setPlayBackSpeed()
            }
            it.imgNext.setPreventDoubleClick {
                Constants.logEvent("Video_PlayNext_Click")
                goNextVideo()
            }
            it.imgPrevious.setPreventDoubleClick {
                Constants.logEvent("Video_PlayPrevious_Click")
                goPreviousVideo()
            }
            it.imgPrevious10s.setOnClickListener {
                Constants.logEvent("Video_Backward10s_Click")
            }
            it.imgNext10s.setOnClickListener {
                Constants.logEvent("Video_Forward10s_Click")
            }
            fastTenSecond(it.imgPrevious10s, it.imgNext10s)
        }
    }

    /**
     * Runs in lifecycleScope, on the main thread. Precondition: viewModel.listVideo must hold an
     * entry at viewModel.position. Every path is given the MP4 mime type. Only the item at
     * position is handed to the player; next, previous and loop-all later swap in single items
     * from listMediaItem.
     */
    private fun initVideo() {
        lifecycleScope.launch {
            listMediaItem.clear()
            viewModel.listVideo.forEach { video ->
                val mediaItem = MediaItem.Builder().setUri(video.path).setMimeType(MimeTypes.APPLICATION_MP4).build()
                listMediaItem.add(mediaItem)
                // Set once any video is in the list; an empty list leaves it unchanged.
                viewModel.isFirstControl = false
            }
            // Drops the listener added by an earlier call before adding a fresh one bound to this
            // activity.
            playerListener?.let { player.removeListener(it) }
            player.addListener(PlayerEventListener(this@PlayerActivity).also { playerListener = it })
                player.setMediaItem(listMediaItem[viewModel.position])
                player.prepare()
                player.play()
                // Restores the saved position, installs the seekbar listener and starts the time
                // updater.
                onSeekChange()
                controllerVideoPlayback()
            viewModel.isFirst = false
        }
    }

    /**
     * Both layouts get the handler so the play button works after switching layouts. When isReplay
     * is set, the current item is restarted from its default position instead of being toggled;
     * otherwise the button toggles between play and pause.
     */
    private fun controllerVideoPlayback() {
        verticalBinding?.imgPlayVideo?.setOnClickListener {
            if (isReplay) {
                player.play()
                player.seekToDefaultPosition()
            } else {
                if (player.isPlaying) {
                    Constants.logEvent("Video_Pause_Click")
                    player.pause()
                } else {
                    Constants.logEvent("Video_Play_Click")
                    player.play()
                }
            }
        }
        horizontalBinding?.imgPlay?.setOnClickListener {
            if (isReplay) {
                player.play()
                player.seekToDefaultPosition()
            } else {
                if (player.isPlaying) {
                    Constants.logEvent("Video_Pause_Click")
                    player.pause()
                } else {
                    Constants.logEvent("Video_Play_Click")
                    player.play()
                }
            }
        }
    }

    /**
     * Applies the current video's saved speed only when the item at position has a URI containing
     * that video's path, which holds while listMediaItem and listVideo stay aligned. The speed is
     * also written to the "MyPrefs" preferences under "speed_value". Any exception, such as an
     * index past the end of either list, is swallowed and the speed stays as it was.
     */
    fun setSpeedVideoDef() {
        try {
            val localConfiguration = listMediaItem[viewModel.position].localConfiguration
            val currentVideo = viewModel.listVideo[viewModel.position]

            // If the item has no local configuration, the safe call yields null and its string
            // form is compared instead, so the check normally fails.
            if (localConfiguration?.uri.toString().contains(currentVideo.path)) {
                val prefsSharedPre = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                val editor = prefsSharedPre.edit()
                editor.putFloat("speed_value", currentVideo.speed)
                editor.apply()
                player.setPlaybackSpeed(currentVideo.speed)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing at the last item: with 5 items and position 4, 4 < 4 fails and playback stays
     * where it is. Otherwise setMediaItem replaces the single loaded item and playWhenReady starts
     * it.
     */
    fun goNextVideo() {
        if (viewModel.position < listMediaItem.size - 1) {
            viewModel.position++
            player.setMediaItem(listMediaItem[viewModel.position])
            player.playWhenReady = true
        }
    }
    /**
     * Accepts any index up to the last one, including earlier indices, and stores it as the new
     * position.
     */
    private fun goNextVideo(position: Int) {
        if (position <= listMediaItem.size - 1) {
            viewModel.position=position
            player.setMediaItem(listMediaItem[position])
            player.playWhenReady = true
        }
    }

    /**
     * Does nothing at position 0; otherwise steps back one item and starts it.
     */
    private fun goPreviousVideo() {
        if (viewModel.position > 0) {
            viewModel.position--
            player.setMediaItem(listMediaItem[viewModel.position])
            player.playWhenReady = true
        }
    }
    /**
     * Unlike the other navigation methods there is no bounds check here; the caller must pass a
     * valid index.
     */
    private fun goPreviousVideo(position: Int) {
            viewModel.position=position
            player.setMediaItem(listMediaItem[viewModel.position])
            player.playWhenReady = true
    }

    /**
     * Formats player.duration as hours, minutes and seconds: 3,725,000 ms gives 1 h, 62 % 60 = 2
     * min and 3,725 % 60 = 5 s, so "01:02:05". The seekbar max is set in milliseconds so its
     * progress can be set directly from the playback position.
     */
    fun setTotalDuration() {
        val hours =
            TimeUnit.MILLISECONDS.toHours(player.duration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(player.duration) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(player.duration) % 60
        val text = String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
        if (!isHorizontal) {
            verticalBinding?.sbDuration?.max = player.duration.toInt()
            verticalBinding?.tvTotalTime?.text = text
        } else {
            horizontalBinding?.sbDuration?.max = player.duration.toInt()
            horizontalBinding?.tvTotalTime?.text = text
        }
    }

    private fun onSeekChange() {
        initObserverSeekbar()
    }

    /**
     * Resume order: lastTime, saved by onPause and onStop, wins over currentLastTime from the
     * intent. With lastTime 0 and currentLastTime 42,000, the player seeks to 42 s. When neither
     * value is positive nothing is sought. currentTime is updated after the seek.
     */
    private fun onContinueVideo() {
        if (viewModel.lastTime > 0) {
            player.seekTo(viewModel.lastTime.toLong())
            currentTime = player.currentPosition
        }
        else if (viewModel.currentLastTime > 0 && viewModel.lastTime == 0) {
            player.seekTo(viewModel.currentLastTime)
            currentTime = player.currentPosition
        }
    }

    /**
     * The seekbar listener type depends on the orientation captured in onCreate: portrait gets
     * SeekBarDragListener and any other orientation gets SeekBarSeekListener. The time updater is
     * started after the listener is set.
     */
    private fun initObserverSeekbar() {
        lifecycleScope.launch {
            onContinueVideo()
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                verticalBinding?.sbDuration?.setOnSeekBarChangeListener(
                    SeekBarDragListener(
                        this@PlayerActivity
                    )
                )
            } else {
                horizontalBinding?.sbDuration?.setOnSeekBarChangeListener(
                    SeekBarSeekListener(
                        this@PlayerActivity
                    )
                )
            }
            initTimeVideo()
        }
    }

    /**
     * The updater runs on its own Handler, separate from handler and hideBarsHandler, so
     * cancelling those does not stop it; it is passed that Handler along with the activity.
     */
    private fun initTimeVideo() {
        lifecycleScope.launch {
            isPrepareMedia = true
            val mHandler = Handler()
            mHandler.postDelayed(VideoTimeUpdater(this@PlayerActivity, mHandler), 0)

        }
    }
    /**
     * Last known playback position in ms, written after a resume seek.
     */
    var currentTime: Long = 0
    /**
     * Each tap builds a new action object bound to this activity and runs it in lifecycleScope, so
     * a running action is cancelled when the activity is destroyed.
     */
    private fun fastTenSecond(pre: ImageView, next: ImageView) {
        pre.setPreventDoubleClick {
            lifecycleScope.launch { FastRewindAction(this@PlayerActivity).rewind() }
        }
        next.setPreventDoubleClick {
            lifecycleScope.launch { FastForwardAction(this@PlayerActivity).forward() }
        }
    }

    /**
     * Each button acts only when the orientation captured in onCreate matches, then requests the
     * other fixed orientation and swaps the content view at once. A fixed requestedOrientation
     * locks the screen, so rotating the device no longer changes orientation by itself.
     */
    private fun onRotate() {
        verticalBinding?.imgRotate?.setOnClickListener {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                isHorizontal = true
                setContentView(horizontalBinding?.root)
                Constants.logEvent("Video_Rotate_Click")
            }
        }
        horizontalBinding?.imgRotate?.setOnClickListener {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isHorizontal = false
                setContentView(verticalBinding?.root)
                Constants.logEvent("Video_Rotate_Click")
            }
        }
    }

    /**
     * In portrait this forces viewModel.isLock to true, so the controls become usable even if they
     * were locked before; in landscape the stored value is kept. Either way the controls hide
     * again after 5 s.
     */
    private fun onShowViewFirstTime() {
        if (!isHorizontal) {
            verticalBinding?.let {
                it.rlToolbar.show()
                viewModel.isLock = true
                onShowVerticalViews()
            }
        } else {
            horizontalBinding?.let {
                onShowHorizontalViews()
            }
        }
        onDelayForHideView()
    }

    /**
     * Acts only while viewModel.isLock is true; otherwise taps leave the controls as they are.
     * Showing schedules the 5 s auto-hide, and hiding clears every pending callback on handler. A
     * show does not cancel an earlier pending hide, so shown at 0 s, hidden at 2 s and shown again
     * at 3 s hides at 8 s.
     */
    fun showControllerView() {
        if (viewModel.isLock) {
            if (!isHorizontal) {
                verticalBinding?.let {
                    if (!isShowing) {
                        it.rlToolbar.show()
                        onShowVerticalViews()
                        onDelayForHideView()
                    } else {
                        it.rlToolbar.inv()
                        onHideVerticalViews()
                        handler.run {
                            removeCallbacksAndMessages(null)
                        }
                    }
                    isShowing = !isShowing
                }
            } else {
                horizontalBinding?.let {
                    if (isShowing) {
                        onHideHorizontalViews()
                        handler.removeCallbacksAndMessages(null)
                    } else {
                        onShowHorizontalViews()
                        onDelayForHideView()
                    }
                    isShowing = !isShowing
                }
            }
        }
    }

    /**
     * After 5,000 ms hides the current layout's controls and sets isShowing false, so the next tap
     * shows them again.
     */
    private fun onDelayForHideView() {
        handler.postDelayed({
            if (!isHorizontal) {
                verticalBinding?.let {
                    it.rlToolbar.inv()
                }
                onHideVerticalViews()
            } else {
                onHideHorizontalViews()
            }
            isShowing = false
        }, 5000)
    }

    /**
     * Does nothing while the controls are locked. The countdown text is shown only while a timer
     * is active; the toolbar is shown by the callers.
     */
    private fun onShowVerticalViews() {
        if (viewModel.isLock) {
            verticalBinding?.let {
                it.sbDuration.show()
                it.imgLock.show()
                it.imgScreenshot.show()
                it.llCenterBar.show()
                it.rlBottomBar.show()
                if (viewModel.isShowTimer) {
                    it.tvCountDown.show()
                }
            }
        }
    }

    /**
     * The top action bar and the countdown use gone() while the rest use inv(). When
     * viewModel.isLock is false the lock icon stays visible so the user can unlock; otherwise it
     * hides along with the rest.
     */
    private fun onHideVerticalViews() {
        verticalBinding?.let {
            it.sbDuration.inv()
            it.imgLock.inv()
            it.rlToolbar.inv()
            it.llTopActionbar.gone()
            it.imgScreenshot.inv()
            it.llCenterBar.inv()
            it.rlBottomBar.inv()
            if (viewModel.isShowTimer) {
                it.tvCountDown.gone()
            }
            if (!viewModel.isLock) {
                it.imgLock.show()
            } else {
                it.imgLock.inv()
            }
        }
    }

    /**
     * Landscape counterpart of onShowVerticalViews; here the toolbar is shown along with the other
     * controls.
     */
    private fun onShowHorizontalViews() {
        if (viewModel.isLock) {
            horizontalBinding?.let {
                it.rlToolbar.show()
                it.rlCenterBar.show()
                it.imgLock.show()
                it.imgScreenshot.show()
                it.sbDuration.show()
                it.rlBottomBar.show()
                if (viewModel.isShowTimer) {
                    it.tvCountDown.show()
                }

            }
        }
    }

    /**
     * Also hides the expanded top bar, rlControllerTopbar, with inv(). The lock icon follows the
     * same rule as in portrait.
     */
    private fun onHideHorizontalViews() {
        horizontalBinding?.let {
            it.rlToolbar.inv()
            it.rlControllerTopbar.inv()
            it.rlCenterBar.inv()
            it.imgScreenshot.inv()
            it.sbDuration.inv()
            it.rlBottomBar.inv()
            if (viewModel.isShowTimer) {
                it.tvCountDown.gone()
            }
            if (!viewModel.isLock) {
                it.imgLock.show()
            } else {
                it.imgLock.inv()
            }
        }
    }

    /**
     * Toggles the expanded action bar of the current layout using the companion isShowPopup. It
     * then clears every pending callback on handler, so the controllers stay on screen until the
     * next tap.
     */
    private fun showActionBar() {
        isShowTopActionbar = true
        isShowPopup = if (!isShowPopup) {
            if (!isHorizontal) {
                Constants.logEvent("VidExtend_Show")
                verticalBinding?.llTopActionbar?.show()
            } else {
                Constants.logEvent("VidExtend_Show")
                horizontalBinding?.rlControllerTopbar?.show()
            }
            true
        } else {
            if (!isHorizontal) {
                verticalBinding?.llTopActionbar?.gone()
            } else {
                horizontalBinding?.rlControllerTopbar?.gone()
            }
            false
        }
        handler.run {
            removeCallbacksAndMessages(null)
        }
    }

    /**
     * Reading a frame requires the player's video surface to be a TextureView. Any other surface,
     * no frame yet, or any IO failure, ends in the catch and only logs.
     */
    private fun takeScreenShot(playerView: PlayerView) {
        try {
            val bitmap =
                (playerView.videoSurfaceView as TextureView).bitmap!!
            // Saves to DCIM/VideoPlayer under external storage, creating the folder when missing,
            // with the current time in ms as the file name.
            val path = Environment.getExternalStorageDirectory().toString()
            val myDir = File(path, "DCIM/VideoPlayer")
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            val file = File(myDir, "${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(file)
            // JPEG at quality 100; the media scan then makes the file visible to gallery apps.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            MediaScannerConnection.scanFile(
                this, arrayOf(file.path), arrayOf("image/jpeg"),
                null
            )
            // Shown only when every earlier step succeeded.
            Toast.makeText(this, R.string.text_screen_shoot, Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
            Log.e("take_screenshort", "takeScreenShot: " + e.message, e)
        }

    }

    /**
     * Sets both lock icons from the stored viewModel.isLock, which survives rotation, and hides
     * both layouts' controls when they are locked.
     */
    private fun initLockController() {
        if (viewModel.isLock) {
            verticalBinding?.imgLock?.setImageResource(R.drawable.ic_lock)
            horizontalBinding?.imgLock?.setImageResource(R.drawable.ic_lock)
        } else {
            verticalBinding?.imgLock?.setImageResource(R.drawable.ic_lock_active)
            horizontalBinding?.imgLock?.setImageResource(R.drawable.ic_lock_active)
            onHideHorizontalViews()
            onHideVerticalViews()
        }
    }

    /**
     * Locking hides both layouts' controls. Unlocking goes through onShowViewFirstTime, which
     * shows the current layout's controls and schedules their auto-hide.
     */
    private fun setLockController() {
        if (viewModel.isLock) {
            viewModel.isLock = false
            verticalBinding?.imgLock?.setImageResource(R.drawable.ic_lock_active)
            horizontalBinding?.imgLock?.setImageResource(R.drawable.ic_lock_active)
            onHideHorizontalViews()
            onHideVerticalViews()
        } else {
            viewModel.isLock = true
            verticalBinding?.imgLock?.setImageResource(R.drawable.ic_lock)
            horizontalBinding?.imgLock?.setImageResource(R.drawable.ic_lock)
            onShowViewFirstTime()
        }
    }

    /**
     * Playback pauses while the dialog is open. A chosen speed is saved through the view model by
     * video id and also written into the in-memory list entry, so setSpeedVideoDef and the next
     * dialog see it; cancelling only resumes playback.
     */
    private fun setPlayBackSpeed() {
        player.pause()
        DialogUtil.showDialogSpeed(this, viewModel.listVideo[viewModel.position].speed, {
            viewModel.updateSpeedVideo(it, viewModel.listVideo[viewModel.position].id)
            viewModel.listVideo[viewModel.position].speed = it
            player.setPlaybackSpeed(it)
            player.play()
        }, {
            player.play()
        })
    }

    /**
     * A returned 0 stops the TimerCountDown service and clears the timer. Any other value seeds
     * dataSecond and starts the service. initTimer then updates the UI state to match.
     */
    private fun openDialogTimer() {
        val intent = Intent(this, TimerCountDown::class.java)
        player.pause()
        DialogUtil.showDialogSetTimer(this) {
            TIME_LINE = it
            if (TIME_LINE == 0L) {
                isTimer = false
                stopService(intent)
            } else {
                isTimer = true
                dataSecond.value = TIME_LINE
                startService(intent)
            }
            initTimer(TIME_LINE)
        }
    }

    /**
     * Resets viewModel.minutest. A zero timeline removes the "timer" extra, so a later read of the
     * intent does not reopen the timer, and hides both countdown views. A positive timeline hands
     * over to setTimer; a negative one matches neither branch.
     */
    private fun initTimer(timeline: Long) {
        viewModel.minutest = 0L
        if (timeline == 0L) {
            intent.removeExtra("timer")
            isTimer = false
            viewModel.isShowTimer = false
            if (!viewModel.isShowTimer) {
                verticalBinding?.tvCountDown?.gone()
                horizontalBinding?.tvCountDown?.gone()
            }
        } else if (timeline > 0L) {
            setTimer()
        }
    }

    /**
     * Resumes playback, marks the timer active and shows the current layout's countdown view. The
     * observer is tied to this activity's lifecycle, so it stops when the activity is destroyed.
     */
    fun setTimer() {
        player.play()
        viewModel.isShowTimer = true
        if (isHorizontal) {
            horizontalBinding?.tvCountDown?.show()
        } else {
            verticalBinding?.tvCountDown?.show()
        }
        // The countdown value is shown as whole minutes and seconds. 90,000 ms shows "01:30", and
        // an hour "60:00".
        val countDownText = { ms: Long ->
            "%02d:%02d".format(TimeUnit.MILLISECONDS.toMinutes(ms), TimeUnit.MILLISECONDS.toSeconds(ms) % 60)
        }
        // LiveData delivers its latest value when the observer becomes active, so the starting
        // time appears at once; later values come from whatever posts to dataSecond.
        dataSecond.observe(this) {
            if (isHorizontal) {
                horizontalBinding?.tvCountDown?.text = countDownText(it)
            } else {
                verticalBinding?.tvCountDown?.text = countDownText(it)
            }
            // At zero playback pauses, every timer flag and the intent extra are cleared, the
            // service is stopped and the countdown view is hidden.
            if (it == 0L) {
                player.pause()
                viewModel.isShowTimer = false
                intent.removeExtra("timer")
                isTimer = false
                stopService(Intent(this@PlayerActivity, TimerCountDown::class.java))
                if (isHorizontal)
                    horizontalBinding?.tvCountDown?.gone()
                else
                    verticalBinding?.tvCountDown?.gone()
            }
        }
    }

    /**
     * Reapplies the stored flip to both layouts. scaleX -1 mirrors the video surface around its
     * pivot, and 1 restores it. A missing surface view is skipped by the safe call.
     */
    private fun detectMirrorView() {
        if (viewModel.isFlipView) {
            verticalBinding?.let {
                it.imgMirror.setImageResource(R.drawable.ic_mirror_active)
                it.playerView.videoSurfaceView?.scaleX = -1f
            }
            horizontalBinding?.let {
                it.imgMirror.setImageResource(R.drawable.ic_mirror_active)
                it.plViewHorizontal.videoSurfaceView?.scaleX = -1f
            }
        } else {
            verticalBinding?.let {
                it.imgMirror.setImageResource(R.drawable.ic_miror)
                it.playerView.videoSurfaceView?.scaleX = 1f
            }
            horizontalBinding?.let {
                it.imgMirror.setImageResource(R.drawable.ic_miror)
                it.plViewHorizontal.videoSurfaceView?.scaleX = 1f
            }
        }
    }

    /**
     * Flips the stored state but updates only the current layout; the other layout picks up the
     * new state the next time detectMirrorView runs.
     */
    private fun mirrorView() {
        viewModel.isFlipView = !viewModel.isFlipView
        val textureView: View? =
            if (!isHorizontal) verticalBinding?.playerView?.videoSurfaceView else horizontalBinding?.plViewHorizontal?.videoSurfaceView
        val imageView: ImageView? =
            if (!isHorizontal) verticalBinding?.imgMirror else horizontalBinding?.imgMirror
        textureView?.scaleX = if (viewModel.isFlipView) -1f else 1f
        imageView?.setImageResource(if (viewModel.isFlipView) R.drawable.ic_mirror_active else R.drawable.ic_miror)
    }

    /**
     * loopStatus 0 means no repeat, 1 repeats the current item, and 2 means loop all, which keeps
     * the player's repeat mode off and sets isLoopAll so setLoopAll advances instead. Only the
     * current layout's icon is updated.
     */
    private fun detectLoop() {
        when (viewModel.loopStatus) {
            0 -> {
                player.repeatMode = Player.REPEAT_MODE_OFF
                if (!isHorizontal) {
                    verticalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop)
                } else {
                    horizontalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop)
                }
                viewModel.isLoopAll = false
            }

            1 -> {
                player.repeatMode = Player.REPEAT_MODE_ONE
                if (!isHorizontal) {
                    verticalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_one)
                } else {
                    horizontalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_one)
                }
                viewModel.isLoopAll = false
            }

            2 -> {
                if (!isHorizontal) {
                    verticalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_active)
                } else {
                    horizontalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_active)
                }
                viewModel.isLoopAll = true
                player.repeatMode = Player.REPEAT_MODE_OFF
            }
        }
    }

    /**
     * Advances with wrap-around: with 3 items, positions go 0, 1, 2 and then back to 0. A position
     * past the end matches neither branch and nothing changes.
     */
    fun setLoopAll() {
        if (viewModel.position < listMediaItem.size - 1) {
            viewModel.position++
            player.setMediaItem(listMediaItem[viewModel.position])
            player.playWhenReady = true
        } else if (viewModel.position == listMediaItem.size - 1) {
            viewModel.position=0
            player.setMediaItem(listMediaItem[viewModel.position])
            player.playWhenReady = true
        }
    }

    /**
     * The status is incremented before the switch, so the cycle is off to one to all to off: from
     * 2 it becomes 3, which resets to 0. The 0 case runs only if the status was -1.
     */
    private fun iniLoopMode() {
        viewModel.loopStatus++
        when (viewModel.loopStatus) {
            0 -> {
                viewModel.isLoopAll = false
                player.repeatMode = Player.REPEAT_MODE_OFF
                if (!isHorizontal) {
                    verticalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop)
                } else {
                    horizontalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop)
                }
            }

            1 -> {
                viewModel.isLoopAll = false
                player.repeatMode = Player.REPEAT_MODE_ONE
                if (!isHorizontal) {
                    verticalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_one)
                } else {
                    horizontalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_one)
                }
            }

            2 -> {
                viewModel.isLoopAll = true
                player.repeatMode = Player.REPEAT_MODE_OFF
                if (!isHorizontal) {
                    verticalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_active)
                } else {
                    horizontalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop_active)
                }
            }

            3 -> {
                viewModel.loopStatus = 0
                player.repeatMode = Player.REPEAT_MODE_OFF
                if (!isHorizontal) {
                    verticalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop)
                } else {
                    horizontalBinding?.imgLoop?.setImageResource(R.drawable.ic_loop)
                }
                viewModel.isLoopAll = false
            }
        }
    }

    private fun isPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.SYSTEM_ALERT_WINDOW
        ) == PackageManager.PERMISSION_GRANTED
    }

    //region PIP_Window
    private fun onPlayVideoInPopupScreen() {
        // Without overlay permission this opens the system settings page for this package; the
        // launcher calls back here if permission is then granted.
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName)
            )
            requestPermissionOverlayLauncher.launch(intent)
        } else {
            try {
                // The overlay view is held by MyApplication rather than this activity, so it stays
                // on screen after finish and later activities can remove it.
                MyApplication.mPopUpWindow =
                    LayoutInflater.from(this).inflate(R.layout.pip_window, null)
                val pipBinding = PipWindowBinding.bind(MyApplication.mPopUpWindow!!)
                // The overlay gets the same player, which is why playback continues after this
                // activity finishes.
                pipBinding.plViewPip.player = player
                // The window is 6/10 by 4/10 of the decor view's height in landscape or its width
                // in portrait: a 1,080 px wide portrait screen gives 648 by 432 px. API 26 and
                // later need TYPE_APPLICATION_OVERLAY, and earlier versions use TYPE_SYSTEM_ALERT.
                // FLAG_NOT_FOCUSABLE leaves key input to the window behind.
                val params: WindowManager.LayoutParams =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            WindowManager.LayoutParams(
                                window.decorView.height * 6 / 10,
                                window.decorView.height * 4 / 10,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                                PixelFormat.TRANSLUCENT
                            )
                        } else {
                            WindowManager.LayoutParams(
                                window.decorView.width * 6 / 10,
                                window.decorView.width * 4 / 10,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                                PixelFormat.TRANSLUCENT
                            )
                        }
                    } else {
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            WindowManager.LayoutParams(
                                window.decorView.width * 6 / 10,
                                window.decorView.width * 4 / 10,
                                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                                PixelFormat.TRANSLUCENT
                            )
                        } else {
                            WindowManager.LayoutParams(
                                window.decorView.height * 6 / 10,
                                window.decorView.height * 4 / 10,
                                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                                PixelFormat.TRANSLUCENT
                            )
                        }
                    }
                // With bottom and right gravity, x and y are offsets from the right and bottom
                // edges, which is why onMoveWindow subtracts the drag distance.
                params.gravity = Gravity.BOTTOM or Gravity.RIGHT
                MyApplication.windowManagerPip?.addView(MyApplication.mPopUpWindow, params)
                Constants.logEvent("PIP_Show")
                // The listeners set up below still run after finish, because their views live in
                // the overlay window.
                finish()
                player.play()
                MyApplication.setShowWindow(true)
                detectLoop()
                detectStateVideoFromWindow(pipBinding.imgPlayPip)
                onMoveWindow(
                    pipBinding.plViewPip,
                    MyApplication.mPopUpWindow!!,
                    params,
                    windowManager!!,
                    pipBinding.imgPlayPip,
                    pipBinding.imgOpenFullScreenPip,
                    pipBinding.tvClose,
                    pipBinding.icNext10s,
                    pipBinding.icPrevious10s
                )

                // Closing removes the overlay, clears the shown flag and stops the player.
                pipBinding.tvClose.setPreventDoubleClick {
                    Constants.logEvent("PIP_Exit_Click")
                    MyApplication.setShowWindow(false)
                    MyApplication.windowManagerPip?.removeView(MyApplication.mPopUpWindow)
                    player.stop()
                    finish()
                }
                // Reopens fullscreen with the list from AllVideoFragment.mListVideo, so
                // viewModel.position must index that list. current_time becomes the new instance's
                // currentLastTime, and the new init removes this overlay since the shown flag is
                // still set.
                pipBinding.imgOpenFullScreenPip.setPreventDoubleClick {
                    Constants.logEvent("PIP_Extend_Click")
                    val intent = Intent(this, PlayerActivity::class.java)
                    intent.putParcelableArrayListExtra(
                        "my_video",
                        AllVideoFragment.mListVideo
                    )
                    intent.putExtra("position", viewModel.position)
                    intent.putExtra("current_time", player.currentPosition)
                    intent.putExtra("timer", viewModel.isShowTimer)
                    viewModel.lastTime = 0
                    startActivity(intent)
                    finish()

                }
                // Seeks ten seconds back from the current position; the forward button below adds
                // the same step.
                pipBinding.icPrevious10s.setPreventDoubleClick {
                    Constants.logEvent("PIP_Backward10s_Click")
                    player.seekTo(player.currentPosition - TEN_SECOND)
                }
                pipBinding.icNext10s.setPreventDoubleClick {
                    Constants.logEvent("PIP_Forward10s_Click")
                    player.seekTo(player.currentPosition + TEN_SECOND)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The listener keeps the icon in step with player state changes from any source, while a tap
     * toggles playback and sets the icon right away.
     */
    private fun detectStateVideoFromWindow(view: ImageView) {
        player.addListener(PlayStateImageListener(view))
        view.setPreventDoubleClick {
            if (player.isPlaying) {
                player.pause()
                Constants.logEvent("PIP_Pause_Click")
                view.setImageResource(R.drawable.ic_play_pip)
            } else {
                player.play()
                Constants.logEvent("PIP_Play_Click")
                view.setImageResource(R.drawable.ic_pause_pip)
            }
        }
    }


    /**
     * ACTION_DOWN records the raw pointer position and the window offset. ACTION_MOVE sets the
     * offset to the start offset minus the pointer delta because of the bottom-right gravity: with
     * an initial x of 100 and a drag of 40 px to the right, x becomes 60 and the window follows
     * the finger. Every handled event returns true, so the touch view's own touch handling never
     * runs.
     */
    private fun onMoveWindow(
        touchView: View,
        moveView: View,
        p: WindowManager.LayoutParams,
        windowManager: WindowManager,
        vararg controlView: ImageView
    ) {
        touchView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    initialX = p.x
                    initialY = p.y
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val changedX = (event.rawX - initialTouchX).roundToInt()
                    val changedY = (event.rawY - initialTouchY).roundToInt()
                    p.x = initialX - changedX
                    p.y = initialY - changedY
                    windowManager.updateViewLayout(moveView, p)
                    true
                }
                // Every touch-up, including the end of a drag, toggles the control buttons.
                // Showing them schedules a hide after 5 s on the shared handler, and hiding
                // cancels every pending callback on it.
                MotionEvent.ACTION_UP -> {
                    if (isShowViewControlWindow) {
                        controlView.map {
                            it.gone()
                        }
                        isShowViewControlWindow = false
                        handler.run {
                            removeCallbacksAndMessages(null)
                        }
                    } else {
                        controlView.map {
                            it.show()
                        }
                        handler.postDelayed({
                            controlView.map {
                                it.gone()
                            }
                            isShowViewControlWindow = false
                        }, 5000)
                        isShowViewControlWindow = true
                    }
                    true
                }
                else -> true
            }
        }
    }

    //endregion
    //region VOL_AND_BRIGHTNESS
    private fun onTouchEventVertical() {
        // Installs listeners on both layouts' player views, not only the portrait one.
        verticalBinding?.let { setOnTouchListener(it.playerView) }
        horizontalBinding?.let { setOnTouchListener(it.plViewHorizontal) }
    }

    private fun setOnTouchListener(playerView: PlayerView) {
        playerView.setOnTouchListener(PlayerTouchListener(this, playerView))
    }

    /**
     * While swipeMore is true any pending hide is cancelled so the bars stay up. Otherwise the
     * volume and brightness bars of both layouts hide 1,500 ms after the last call.
     */
    fun onHideVolumeBarAndBrightness() {
        if (!swipeMore) {
            // Only the last swipe's hide stays pending.
            hideBarsHandler.removeCallbacksAndMessages(null)
            hideBarsHandler.postDelayed({
                verticalBinding?.includedVolume?.root?.inv()
                verticalBinding?.includedBrightness?.root?.inv()
                horizontalBinding?.includedBrightness?.root?.inv()
                horizontalBinding?.includedVolume?.root?.inv()
            }, 1500)
        } else {
            hideBarsHandler.removeCallbacksAndMessages(null)
        }
    }

    //endregion
    override fun onResume() {
        // Playback resumes on every resume, including after the activity was only partly hidden.
        player.play()
        super.onResume()
    }

    /**
     * Pressing home pauses playback; the overlay is opened only from its button.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        player.pause()
    }

    /**
     * Saves the position in ms as an Int for onContinueVideo and marks isFirst false so a
     * recreation does not reread the extras. Playback is paused only when the screen is off;
     * otherwise it keeps playing while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.lastTime = player.currentPosition.toInt()
        viewModel.isFirst=false
        if (!pm.isScreenOn) {
            player.pause()
        }
    }

    /**
     * Saves the position again and clears viewModel.isCountDown.
     */
    override fun onStop() {
        super.onStop()
        viewModel.lastTime = player.currentPosition.toInt()
        viewModel.isCountDown = false
        viewModel.isFirst = false
    }

    override fun onDestroy() {
        val bundle = intent.extras
        bundle?.remove("timer")
        super.onDestroy()
    }

    /**
     * super is not called; the activity finishes only through showAds, after the player has been
     * stopped.
     */
    override fun onBackPressed() {
        player.stop()
        val bundle = intent.extras
        bundle?.remove("timer")
        showAds()
    }

}
