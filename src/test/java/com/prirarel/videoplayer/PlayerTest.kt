/*
 * Tests the player screen in Robolectric with a real ExoPlayer. openPlayer starts the app with
 * three two-second clips, taps the first home row and builds PlayerActivity from the intent that
 * tap started, then waits until the player is ready. Time moves only through run(), which advances
 * the main looper clock in 100 ms slices and idles ExoPlayer's playback looper between them, so
 * every position, auto-advance and timer check depends on those slices. openPlayer sets the
 * controller field that run() reads, so it must come first in each test. The tests cover transport
 * buttons, loop modes, the speed and sleep dialogs, touch gestures, rotation, screenshots and the
 * overlay window.
 */
package com.prirarel.videoplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.prirarel.videoplayer.databinding.PipWindowBinding
import com.prirarel.videoplayer.room.VideoPlayerDatabase
import com.prirarel.videoplayer.ui.play_video.PlayerActivity
import com.prirarel.videoplayer.util.Constants
import com.prirarel.videoplayer.util.TimerCountDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** The player screen, opened from the home list (newest first: c, b, a; each clip plays 2 s). */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so run() can reach the current activity's player, and so a test can recreate the
     * activity and keep driving the new one.
     */
    private lateinit var controller: ActivityController<PlayerActivity>

    /** Starts the app, taps the first video of the home list and launches the player intent it starts. */
    private fun openPlayer(): PlayerActivity {
        // Statics outlive an app between tests; a fresh process starts with no overlay shown.
        MyApplication.setShowWindow(false)
        // A device has a brightness setting; the player records it on its first launch.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 100)
        val main = startApp("Movies/a.mp4", "Movies/b.mp4", "Movies/c.mp4").first
        main.findViewById<RecyclerView>(R.id.rvVideo).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Launches the activity from the intent the home tap queued; setup drives it through
        // create, start, resume and visible.
        controller = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val act = controller.get()
        // Checks up to 50 times, 5 s of looper time at most, and stops early once the player is
        // ready; it does not fail if the player never gets there.
        repeat(50) { if (act.player.playbackState != Player.STATE_READY) run(100) }
        return act
    }

    /** Lets [ms] of the looper clock pass in steps, each followed by ExoPlayer's own thread and its events. */
    private fun run(ms: Long) = repeat((ms / 100).toInt()) {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Runs the playback thread's queued work and then the main looper again, so events the
        // player posts back reach the screen within the same slice.
        shadowOf((controller.get().player as ExoPlayer).playbackLooper).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Compares the resource the current drawable was created from, which catches icon swaps made
     * with setImageResource.
     */
    private fun ImageView.shows(res: Int) = assertEquals(res, shadowOf(drawable).createdFromResId)
    /**
     * Waits 600 ms of looper time before the click and lets 200 ms pass after it.
     */
    private fun tapAfterPause(view: View) { run(600); view.performClick(); run(200) }
    /**
     * The first child of the content frame is the root of whichever layout the activity last set.
     */
    private fun content(act: Activity) = act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Covers the play and pause toggle, a drag on the seek bar, the 10-second jumps and back; the
     * seek bar works in milliseconds, so a 2 s clip gives a maximum of 2000.
     */
    @Test
    fun openPlaySeekTenSecondsAndBack() {
        val act = openPlayer()
        val b = act.verticalBinding!!
        assertEquals("c.mp4", b.tvTitle.text)
        assertEquals("00:00:02", b.tvTotalTime.text)
        assertEquals(2000, b.sbDuration.max)
        b.imgPlayVideo.shows(R.drawable.ic_pause_vertical)
        run(1100)
        b.imgPlayVideo.performClick()
        run(1000)
        val paused = act.player.currentPosition
        assertFalse(act.player.isPlaying)
        b.imgPlayVideo.shows(R.drawable.ic_play_vertical)
        // While paused the bar tracks the player position within 100 ms.
        assertTrue(paused >= 1000 && abs(paused - b.sbDuration.progress) < 100)
        // The current-time label shows whole seconds followed by a slash separator, so 1.0 to 1.9
        // s all read 00:00:01.
        assertEquals("00:00:01 / ", b.tvCurrentTime.text)
        run(500)
        // 500 ms pass without any movement, which shows the pause really holds.
        assertEquals(paused, act.player.currentPosition)
        b.imgPlayVideo.performClick()
        run(200)
        assertTrue(act.player.isPlaying)

        // Dragging the seek bar seeks on release.
        val bar = b.sbDuration
        // Maps milliseconds to x across the track between the paddings; 1500 ms falls three
        // quarters of the way along.
        fun xAt(ms: Int) = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * ms / 2000f
        // Press at 1.5 s, move to 1 s and release at 0.5 s; the player lands near the release
        // point plus the 300 ms of play that follow.
        listOf(MotionEvent.ACTION_DOWN to 1500, MotionEvent.ACTION_MOVE to 1000, MotionEvent.ACTION_UP to 500).forEach { (action, ms) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xAt(ms), bar.height / 2f, 0))
        }
        run(300)
        assertTrue(act.player.currentPosition in 400..900)
        // Jumping back 10 s from under a second clamps to the start of the clip.
        b.imgPrevious10s.performClick()
        run(200)
        assertTrue(act.player.currentPosition < 400)
        // Jumping forward 10 s passes the 2 s end, and the screen moves to the next clip, index 1.
        b.imgNext10s.performClick()
        run(800)
        assertEquals(1, act.viewModel.position)

        act.onBackPressed()
        assertTrue(act.isFinishing)
        // Back finishes the activity and leaves the player in STATE_IDLE.
        assertEquals(Player.STATE_IDLE, act.player.playbackState)
    }

    @Test
    fun nextPreviousAutoNextAndLoopModes() {
        val act = openPlayer()
        val b = act.verticalBinding!!
        // Previous on the first clip keeps index 0.
        b.imgPrevious.performClick()
        assertEquals(0, act.viewModel.position)
        tapAfterPause(b.imgNext)
        run(500)
        assertEquals(1, act.viewModel.position)
        assertEquals("b.mp4", b.tvTitle.text)
        tapAfterPause(b.imgPrevious)
        assertEquals(0, act.viewModel.position)
        // 2.5 s covers the whole 2 s clip, so playback advances to index 1 on its own.
        run(2500)
        assertEquals(1, act.viewModel.position)

        // The loop button cycles three modes: one-clip repeat, then list loop with the player's
        // repeat off, then no loop.
        b.imgLoop.performClick()
        b.imgLoop.shows(R.drawable.ic_loop_one)
        assertEquals(Player.REPEAT_MODE_ONE, act.player.repeatMode)
        // Under one-clip repeat, 3 s runs past the end and playback continues on the same index.
        run(3000)
        assertEquals(1, act.viewModel.position)
        assertTrue(act.player.isPlaying)

        b.imgLoop.performClick()
        b.imgLoop.shows(R.drawable.ic_loop_active)
        assertEquals(Player.REPEAT_MODE_OFF, act.player.repeatMode)
        tapAfterPause(b.imgNext)
        assertEquals(2, act.viewModel.position)
        // List loop wraps from the last clip, index 2, back to index 0 when it ends.
        run(2800)
        assertEquals(0, act.viewModel.position)

        b.imgLoop.performClick()
        b.imgLoop.shows(R.drawable.ic_loop)
        assertEquals(Player.REPEAT_MODE_OFF, act.player.repeatMode)
        // From index 0, three nexts reach 2, and the third next on the last clip stays there.
        repeat(3) { tapAfterPause(b.imgNext) }
        assertEquals(2, act.viewModel.position)
        run(3000)
        assertEquals(2, act.viewModel.position)
        // With no loop, the end of the last clip leaves the player ended and the play button
        // showing the replay icon.
        assertEquals(Player.STATE_ENDED, act.player.playbackState)
        b.imgPlayVideo.shows(R.drawable.ic_replay)
    }

    @Test
    fun speedDialogChangesPlayerAndRoomRow() {
        val act = openPlayer()
        val id = act.viewModel.listVideo[0].id
        act.verticalBinding!!.imgSpeed.performClick()
        // Opening the dialog pauses playback.
        assertFalse(act.player.playWhenReady)
        var dialog = ShadowDialog.getLatestDialog()
        // The tap helper reads dialog at call time, so reassigning dialog later makes it act on
        // the newer dialog.
        fun tap(id: Int, times: Int = 1) = repeat(times) { dialog.findViewById<View>(id).performClick() }
        val label = { dialog.findViewById<TextView>(R.id.tv_speed_up).text.toString() }
        assertEquals("1.00x", label())
        // Each plus adds 0.25: 1.00 + 2 × 0.25 = 1.50.
        tap(R.id.btn_plus, 2)
        assertEquals("1.50x", label())
        tap(R.id.tv_ok)
        settle()
        assertFalse(dialog.isShowing)
        assertEquals(1.5f, act.player.playbackParameters.speed)
        assertTrue(act.player.playWhenReady)
        // OK also stores the speed in the Room row of the playing video, index 0, read here
        // straight from the SQLite file.
        SQLiteDatabase.openDatabase(app.getDatabasePath(VideoPlayerDatabase.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT playSpeed FROM video_table WHERE id = ?", arrayOf("$id")).use {
                assertTrue(it.moveToFirst())
                assertEquals(1.5f, it.getFloat(0))
            }
        }

        act.verticalBinding!!.imgSpeed.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals("1.50x", label())
        // Three pluses from 1.50 would give 2.25 but stop at 2.00; nine minuses from 2.00 would
        // give −0.25 but stop at 0.25, so the speed stays between 0.25 and 2.00.
        tap(R.id.btn_plus, 3)
        assertEquals("2.00x", label())
        tap(R.id.btn_minus, 9)
        assertEquals("0.25x", label())
        // Cancel resumes playback and keeps the speed already applied.
        tap(R.id.tv_cancel)
        run(100)
        assertTrue(act.player.playWhenReady)
        assertEquals(1.5f, act.player.playbackParameters.speed)
    }

    @Test
    fun sleepTimerCountsDownPausesAndStops() {
        val act = openPlayer()
        val label = act.verticalBinding!!.tvCountDown
        // Spinner positions map to durations: 1 is 15 minutes, 2 is 30, 4 is 60 and 0 turns the
        // timer off.
        fun setTimer(index: Int) {
            act.verticalBinding!!.imgTimer.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<Spinner>(R.id.sp_timer).setSelection(index)
            dialog.findViewById<View>(R.id.tv_ok).performClick()
        }
        // Fails with a null error if no service stop was recorded, and each call consumes the
        // record.
        fun stopped() = shadowOf(app).nextStoppedService.component!!.className
        // The system runs each started service.
        fun runService() = shadowOf(app).nextStartedService.let {
            assertEquals(TimerCountDown::class.java.name, it.component!!.className)
            // Builds the timer service from the intent the app sent and delivers one start command
            // to it.
            Robolectric.buildService(TimerCountDown::class.java, it).create().startCommand(0, 1)
        }
        setTimer(1)
        // The chosen duration is kept in a static on PlayerActivity, where the service can read
        // it.
        assertEquals(Constants.MINUTE_15, PlayerActivity.TIME_LINE)
        assertEquals(View.VISIBLE, label.visibility)
        val service = runService()
        run(100)
        assertEquals("15:00", label.text)
        run(1000)
        // After about 1 s the label reads 14:5x, so it counts down by seconds.
        assertTrue(label.text.startsWith("14:5"))
        assertTrue(act.player.playWhenReady)
        run(8000)
        // Jumping past the remaining 15 minutes ends the timer: the label is hidden, playback is
        // paused and the service is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertEquals(View.GONE, label.visibility)
        assertFalse(act.player.playWhenReady)
        assertEquals(TimerCountDown::class.java.name, stopped())
        service.destroy()

        // A second timer in the same run starts from its full time.
        setTimer(2)
        run(200)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("30:00", label.text)
        assertTrue(act.player.playWhenReady)
        val second = runService()
        run(1100)
        assertTrue(label.text.startsWith("29:5"))

        // An hour is counted in minutes.
        setTimer(4)
        // The label reads 60:00 rather than an hour field.
        assertEquals("60:00", label.text)

        setTimer(0)
        assertEquals(View.GONE, label.visibility)
        assertEquals(TimerCountDown::class.java.name, stopped())
        // Turning the timer off also clears the view model's timer flag.
        assertFalse(act.viewModel.isShowTimer)
        second.destroy()
    }

    @Test
    fun tapMoreLockSwipesAndPinch() {
        val act = openPlayer()
        val b = act.verticalBinding!!
        // The screen size is held in statics on PlayerActivity, and touch points are placed from
        // it.
        val w = PlayerActivity.deviceWidth.toFloat()
        val h = PlayerActivity.deviceHeight.toFloat()
        fun touch(action: Int, x: Float, y: Float) = b.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // A tap in the left quarter at mid-height, away from any button.
        fun tap() { touch(MotionEvent.ACTION_DOWN, w / 4, h / 2); touch(MotionEvent.ACTION_UP, w / 4, h / 2) }
        fun swipe(x: Float, dy: Float) {
            touch(MotionEvent.ACTION_DOWN, x, h / 2); touch(MotionEvent.ACTION_MOVE, x, h / 2 + dy / 2)
            touch(MotionEvent.ACTION_MOVE, x, h / 2 + dy); touch(MotionEvent.ACTION_UP, x, h / 2 + dy)
        }
        // single fails unless all four controls share one visibility, so a partly shown state
        // counts as an error.
        fun controls() = listOf(b.rlToolbar, b.llCenterBar, b.rlBottomBar, b.sbDuration).map { it.visibility }.distinct().single()

        // A tap toggles the controls; shown controls hide themselves after 5 s.
        val before = controls()
        // The starting visibility is not assumed; a tap must change it, and a second tap is added
        // only if the first one hid the controls.
        tap()
        assertNotEquals(before, controls())
        if (controls() != View.VISIBLE) tap()
        assertEquals(View.VISIBLE, controls())
        run(5100)
        // Once hidden by the timeout, the controls become INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, controls())
        tap()
        assertEquals(View.VISIBLE, controls())

        // The more button toggles the top action bar between VISIBLE and GONE.
        b.imgMore.performClick()
        assertEquals(View.VISIBLE, b.llTopActionbar.visibility)
        b.imgMore.performClick()
        assertEquals(View.GONE, b.llTopActionbar.visibility)

        // Left half: brightness (stored 100 of 250, up 500 px over two moves: 105 = 42%).
        swipe(w / 4, -500f)
        assertEquals(View.VISIBLE, b.includedBrightness.root.visibility)
        assertEquals("42%", b.includedBrightness.tvPerBrightness.text)
        // The percentage is also applied to the window as a brightness fraction, 42% giving 0.42.
        assertEquals(0.42f, act.window.attributes.screenBrightness)
        // The brightness indicator hides itself within 1.6 s.
        run(1600)
        assertEquals(View.INVISIBLE, b.includedBrightness.root.visibility)
        // Right half: music volume (5 of 15, up by half the span of 2 screen heights: 12.51 = 84%).
        val audio = act.audioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        assertEquals(15, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        swipe(3 * w / 4, -h)
        assertEquals(View.VISIBLE, b.includedVolume.root.visibility)
        assertEquals("84%", b.includedVolume.tvPerVolume.text)
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // A swipe down of three screen heights drives the volume to 0 and no lower.
        swipe(3 * w / 4, 3 * h)
        assertEquals("0%", b.includedVolume.tvPerVolume.text)
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Pinch: spreading two fingers zooms, pinching them together fits again.
        fun pinch(vararg spans: Float) {
            val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // Pointer 0 sits span/2 left of centre and pointer 1 span/2 right, so the gap between
            // them equals span; a count of 1 sends only the first finger.
            fun send(action: Int, span: Float, count: Int = 2) = b.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, props,
                Array(2) { i -> MotionEvent.PointerCoords().apply { x = w / 2 + (if (i == 0) -span else span) / 2; y = h / 2 } },
                0, 0, 1f, 1f, 0, 0, 0, 0))
            // Marks pointer index 1 as the one going down or up in the pointer actions.
            val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
            send(MotionEvent.ACTION_DOWN, spans[0], 1)
            send(MotionEvent.ACTION_POINTER_DOWN or second, spans[0])
            spans.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
            send(MotionEvent.ACTION_POINTER_UP or second, spans.last())
            send(MotionEvent.ACTION_UP, spans.last(), 1)
        }
        // The gap grows from 200 to 2000 px, which switches the view to zoom.
        pinch(200f, 1000f, 2000f)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, b.playerView.resizeMode)
        // The gap shrinks from 2000 to 800 px, which brings the view back to fit.
        pinch(2000f, 1600f, 800f)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, b.playerView.resizeMode)

        // Lock: controls hidden but the lock, taps and swipes ignored; unlock brings them back.
        b.imgLock.performClick()
        b.imgLock.shows(R.drawable.ic_lock_active)
        assertEquals(View.INVISIBLE, controls())
        assertEquals(View.VISIBLE, b.imgLock.visibility)
        tap()
        swipe(3 * w / 4, -h)
        assertEquals(View.INVISIBLE, controls())
        // The volume swipe made while locked leaves the volume at 0.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        b.imgLock.performClick()
        b.imgLock.shows(R.drawable.ic_lock)
        assertEquals(View.VISIBLE, controls())
    }

    @Test
    fun rotateMirrorKeepPositionAndOneListener() {
        val act = openPlayer()
        val v = act.verticalBinding!!
        v.imgMirror.performClick()
        v.imgMirror.shows(R.drawable.ic_mirror_active)
        // Mirroring flips the video surface horizontally by setting scaleX to −1.
        assertEquals(-1f, v.playerView.videoSurfaceView!!.scaleX)
        v.imgRotate.performClick()
        // The rotate button requests landscape and swaps in the horizontal layout at once, before
        // any recreation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.requestedOrientation)
        assertSame(act.horizontalBinding!!.root, content(act))
        val position = act.player.currentPosition

        // The system recreates the activity in landscape.
        RuntimeEnvironment.setQualifiers("+land")
        // Recreating keeps the same controller, so run() goes on to drive the new activity.
        val land = controller.recreate().get()
        run(200)
        val h = land.horizontalBinding!!
        assertTrue(PlayerActivity.isHorizontal)
        assertSame(h.root, content(land))
        // The recreated screen reuses the same player instance and attaches it to the horizontal
        // view.
        assertSame(land.player, h.plViewHorizontal.player)
        // Playback resumes within 400 ms of where it was before rotating.
        assertTrue(abs(land.player.currentPosition - position) < 400)
        // The mirror state carries over into the new layout.
        h.imgMirror.shows(R.drawable.ic_mirror_active)
        assertEquals(-1f, h.plViewHorizontal.videoSurfaceView!!.scaleX)
        h.imgMirror.performClick()
        h.imgMirror.shows(R.drawable.ic_miror)
        assertEquals(1f, h.plViewHorizontal.videoSurfaceView!!.scaleX)

        // The end of the video moves on by one, not two.
        run(1800)
        assertEquals(1, land.viewModel.position)
        h.imgRotate.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, land.requestedOrientation)
        assertSame(land.verticalBinding!!.root, content(land))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshotWritesJpeg() {
        val act = openPlayer()
        // On a device the hardware renderer gives the texture view its surface.
        (act.verticalBinding!!.playerView.videoSurfaceView as TextureView).setSurfaceTexture(SurfaceTexture(0))
        act.verticalBinding!!.imgScreenshot.performClick()
        // The shot is saved under DCIM/VideoPlayer on external storage, and exactly one file must
        // exist there.
        val shots = File(Environment.getExternalStorageDirectory(), "DCIM/VideoPlayer").listFiles()!!
        assertEquals(1, shots.size)
        assertTrue(shots[0].name.endsWith(".jpg"))
        val bytes = shots[0].readBytes()
        assertTrue(bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
        // A toast confirms the saved screenshot.
        assertEquals(app.getString(R.string.text_screen_shoot), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun popupWindowAsksPermissionThenPlaysInOverlay() {
        val act = openPlayer()
        // Without overlay permission, the popup button opens the system's overlay settings for
        // this package and keeps the player open.
        act.verticalBinding!!.imgPip.performClick()
        val ask = shadowOf(act).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.action)
        assertEquals("package:${app.packageName}", ask.intent.dataString)
        assertFalse(act.isFinishing)

        // The user allows the overlay and comes back.
        ShadowSettings.setCanDrawOverlays(true)
        // The overlay appears even after RESULT_CANCELED, so the app decides from the overlay
        // setting, not from the result code.
        shadowOf(act).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        run(100)
        // The overlay view is held statically on MyApplication, which lets it outlive the activity
        // that finishes right after showing it.
        val overlay = MyApplication.mPopUpWindow!!
        assertTrue(overlay.isAttachedToWindow)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (overlay.layoutParams as WindowManager.LayoutParams).type)
        assertTrue(act.isFinishing)
        val pip = PipWindowBinding.bind(overlay)
        // The overlay reuses the activity's player, so playback carries on without reloading.
        assertSame(act.player, pip.plViewPip.player)
        run(300)
        assertTrue(act.player.isPlaying)
        pip.imgPlayPip.performClick()
        run(200)
        assertFalse(act.player.isPlaying)
        pip.imgPlayPip.shows(R.drawable.ic_play_pip)
        tapAfterPause(pip.imgPlayPip)
        assertTrue(act.player.isPlaying)
        pip.imgPlayPip.shows(R.drawable.ic_pause_pip)
        run(500)
        pip.icPrevious10s.performClick()
        run(200)
        assertTrue(act.player.currentPosition < 400)
        // The overlay's forward jump passes the end and moves to index 1, just as on the full
        // screen.
        pip.icNext10s.performClick()
        run(800)
        assertEquals(1, act.viewModel.position)

        // Back to full screen: a new player screen for the same list, index and time; the overlay goes.
        run(500)
        // Opening full screen sends the list, the current index and the playback time on to a new
        // player screen.
        pip.imgOpenFullScreenPip.performClick()
        val full = shadowOf(act).nextStartedActivity
        assertEquals(1, full.getIntExtra("position", -1))
        assertEquals(3, full.getParcelableArrayListExtra<android.os.Parcelable>("my_video")!!.size)
        val again = Robolectric.buildActivity(PlayerActivity::class.java, full).setup().get()
        run(300)
        // The new screen removes the overlay when it starts.
        assertFalse(overlay.isAttachedToWindow)
        assertEquals(1, again.viewModel.position)
        // Playback resumes past 500 ms instead of starting from the beginning.
        assertTrue(again.player.currentPosition > 500)

        // Close: the overlay is removed and playback stops.
        again.verticalBinding!!.imgPip.performClick()
        val closing = PipWindowBinding.bind(MyApplication.mPopUpWindow!!)
        run(700)
        // The overlay is still showing after 700 ms, so it does not close by itself.
        assertTrue(closing.root.isAttachedToWindow)
        closing.tvClose.performClick()
        run(100)
        assertFalse(closing.root.isAttachedToWindow)
        assertFalse(MyApplication.isShowWindow())
        // Close removes the overlay, clears the shown flag and leaves the player idle.
        assertEquals(Player.STATE_IDLE, again.player.playbackState)
    }
}
