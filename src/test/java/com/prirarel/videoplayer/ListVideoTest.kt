/*
 * Drives the video list screen in Robolectric. Each test starts the app with three videos, a.mp4
 * and b.mp4 under Movies and c.mp4 under DCIM/Camera, so the Movies folder holds two and the full
 * list holds three. The test then reaches the list through a folder or the home video tab and
 * checks selection, playback launch, delete, rename, share and back handling. start() sets the
 * shared activity and store fields that every helper reads, so it must run first. Clicks go
 * through tap(), which clears the double-tap guard and then settles. System confirmations are
 * answered through answerSystem().
 */
package com.prirarel.videoplayer

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prirarel.videoplayer.databinding.ItemVideoBinding
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.MainActivity
import com.prirarel.videoplayer.ui.home.HomeFragment
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import com.prirarel.videoplayer.ui.play_video.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The video list screen run from the app's start over a stand-in media store. */
@RunWith(RobolectricTestRunner::class)
class ListVideoTest {
    private lateinit var activity: MainActivity
    private lateinit var store: TestMediaStore
    /**
     * A getter rather than a stored value, so each use casts whatever screen is current at that
     * moment; it throws ClassCastException whenever the current screen is not the list.
     */
    private val list get() = currentScreen(activity) as ListVideoFragment

    private fun start() {
        // startApp hands back the activity and the store as a pair, and both fields are filled
        // from it here.
        startApp("Movies/a.mp4", "Movies/b.mp4", "DCIM/Camera/c.mp4").let { activity = it.first; store = it.second }
        settle()
    }

    /** Taps [view] once its double-tap guard (at most 2 s) has passed. */
    private fun tap(view: View) {
        // Three seconds of looper time is more than the two-second guard, so a tap issued right
        // after another one still registers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here instead of passing silently.
        assertTrue(view.performClick())
        settle()
    }

    private fun shownNames(): List<String> {
        val rv = list.binding.rvVideo
        // Walks every adapter position in order, so the result follows the list's display order
        // and its size is the adapter's item count.
        return (0 until rv.adapter!!.itemCount).map { ItemVideoBinding.bind(row(rv, it)).tvName.text.toString() }
    }

    /**
     * nextStartedActivity removes each intent from the queue and returns null when it is empty,
     * which ends the sequence; a later call therefore sees only intents started since the previous
     * call.
     */
    private fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
    private val player = PlayerActivity::class.java.name

    private fun dbNames(): List<String> {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("video_player_db").path
        // Reads names ordered by id, so they come back in insertion order; use closes the cursor
        // and the database even if the query throws.
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM video_table ORDER BY id", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
    }

    /** Opens the folder named [name] from the home screen's folders tab. */
    private fun openFolder(name: String) {
        val home = currentScreen(activity) as HomeFragment
        tap(home.binding.lnTabFolder)
        val rv = activity.findViewById<RecyclerView>(R.id.rvFolder)!!
        // first throws NoSuchElementException when no folder row carries the name, so a missing
        // folder fails the test here.
        val i = (0 until rv.adapter!!.itemCount).first {
            row(rv, it).findViewById<android.widget.TextView>(R.id.tvFolderName)!!.text == name
        }
        tap(row(rv, i))
    }

    /** Long-presses the row [i] of the list screen and taps the rows [more]. */
    private fun select(i: Int, vararg more: Int) {
        // The long-press enters selection mode with row i chosen; further rows are added by
        // ordinary taps, each spaced past the guard by tap().
        assertTrue(row(list.binding.rvVideo, i).performLongClick())
        settle()
        more.forEach { tap(row(list.binding.rvVideo, it)) }
    }

    /** Answers the app's last intent sender (the system's media dialog) with [result]. */
    private fun answerSystem(result: Int) {
        // The non-null assertion fails unless the app started an intent sender, so this must
        // follow an action that asked the system for confirmation.
        val request = shadowOf(activity).lastIntentSenderRequest!!
        // Only an accepted answer makes the store apply its pending change, and it does so before
        // the result reaches the app, so the app sees the updated store when it handles RESULT_OK.
        if (result == Activity.RESULT_OK) store.confirm()
        activity.activityResultRegistry.dispatchResult(request.requestCode, result, null)
        settle()
    }

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    /**
     * With no selection the bottom bar stays hidden; a long-press on a home row opens the list
     * screen with all three videos and only that row chosen.
     */
    @Test
    fun opensAFolderAndAllVideos() {
        start()
        openFolder("Movies")
        assertEquals("Movies", list.binding.tvFolderName.text.toString())
        assertEquals(listOf("a", "b"), shownNames())
        assertEquals(View.GONE, list.binding.rlBottom.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val home = currentScreen(activity) as HomeFragment
        tap(home.binding.lnTabVideo)
        val rv = activity.findViewById<RecyclerView>(R.id.rvVideo)!!
        // The name of home row 2 is read rather than assumed, so the check does not depend on how
        // home orders its videos.
        val pressed = ItemVideoBinding.bind(row(rv, 2)).tvName.text.toString()
        assertTrue(row(rv, 2).performLongClick())
        settle()
        assertEquals(3, shownNames().size)
        assertEquals(listOf(pressed), list.listVideoAdapter!!.listChoose.map { it.name })
        assertEquals(View.VISIBLE, list.binding.rlBottom.visibility)
    }

    /**
     * A plain tap starts the player with the whole folder list and the tapped index, here 1 for b.
     */
    @Test
    fun playsFromTheList() {
        start()
        openFolder("Movies")
        tap(row(list.binding.rvVideo, 1))
        // single fails if the player was launched zero times or more than once.
        val intent = started().single { it.component?.className == player }
        @Suppress("DEPRECATION") val videos = intent.getParcelableArrayListExtra<Video>("my_video")!!
        assertEquals(listOf("a", "b"), videos.map { it.name })
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    /**
     * While selecting, taps toggle a row's choice instead of playing it, and the bottom actions
     * follow the count.
     */
    @Test
    fun selectsByLongPressAndTap() {
        start()
        openFolder("Movies")
        val b = list.binding
        select(0)
        assertEquals(View.VISIBLE, b.rlBottom.visibility)
        assertEquals(View.VISIBLE, b.ivDelete.visibility)
        assertTrue(b.lnRename.isEnabled && b.lnShare.isEnabled)
        tap(row(b.rvVideo, 1))
        assertEquals(listOf("a", "b"), list.listVideoAdapter!!.listChoose.map { it.name })
        // Rename needs exactly one chosen video, while share accepts several.
        assertFalse(b.lnRename.isEnabled)
        assertTrue(b.lnShare.isEnabled)
        tap(row(b.rvVideo, 0))
        assertTrue(b.lnRename.isEnabled)
        tap(row(b.rvVideo, 1))
        // Unchoosing the last video disables both actions and hides delete, but the bottom bar
        // itself is not checked.
        assertFalse(b.lnRename.isEnabled || b.lnShare.isEnabled)
        assertEquals(View.GONE, b.ivDelete.visibility)
        assertTrue(started().none { it.component?.className == player })
    }

    /**
     * Delete goes through the app's own dialog and then the system delete request; only the
     * system's acceptance removes rows.
     */
    @Test
    fun deletesAfterConfirming() {
        start()
        openFolder("Movies")
        select(0, 1)
        tap(list.binding.ivDelete)
        tap(dialogView(R.id.tvCancel))
        // Cancelling the app dialog never reaches the system, so no intent sender request exists.
        assertNull(shadowOf(activity).lastIntentSenderRequest)
        tap(list.binding.ivDelete)
        tap(dialogView(R.id.tvDelete))
        assertEquals(MediaStore.CREATE_DELETE_REQUEST_CALL, store.pending!!.first)
        // a and b are addressed by ids 1 and 2 appended to the external video content URI, in
        // selection order.
        assertEquals(listOf("1", "2").map { Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, it) }, store.pending!!.second)
        // A refusal keeps both the database rows and the displayed list unchanged.
        answerSystem(Activity.RESULT_CANCELED)
        assertEquals(listOf("a", "b", "c"), dbNames())
        assertEquals(listOf("a", "b"), shownNames())
        tap(list.binding.ivDelete)
        tap(dialogView(R.id.tvDelete))
        answerSystem(Activity.RESULT_OK)
        assertEquals(listOf("c"), dbNames())
        assertEquals(emptyList<String>(), shownNames())
        // With every shown video deleted, the selection is empty and the delete icon is hidden.
        assertEquals(View.GONE, list.binding.ivDelete.visibility)
    }

    /** Home still lists a video deleted on the list screen; a long-press on its last row opens the shorter list. */
    @Test
    fun longPressOnHomeAfterADeleteOpensTheShorterList() {
        start()
        // A long-press on home row 0 opens the list with that row chosen, so the delete below
        // removes one video.
        assertTrue(row(activity.findViewById(R.id.rvVideo)!!, 0).performLongClick())
        settle()
        tap(list.binding.ivDelete)
        tap(dialogView(R.id.tvDelete))
        answerSystem(Activity.RESULT_OK)
        tap(list.binding.ivBack)
        // Home still shows three rows, so row 2 exists, yet the list it opens has only two videos.
        assertTrue(row(activity.findViewById(R.id.rvVideo)!!, 2).performLongClick())
        settle()
        assertEquals(2, shownNames().size)
    }

    /** Renames row [i] to [name] through the dialog and the system's write request. */
    private fun rename(i: Int, name: String) {
        select(i)
        tap(list.binding.lnRename)
        // The dialog's text field is replaced outright, so the old name does not remain in front
        // of the new one.
        dialogView(R.id.edName).let { (it as EditText).setText(name) }
        tap(dialogView(R.id.tvOk))
        // A rename needs the system's write permission, so OK raises a write request rather than a
        // delete request.
        assertEquals(MediaStore.CREATE_WRITE_REQUEST_CALL, store.pending!!.first)
        answerSystem(Activity.RESULT_OK)
        // Back only leaves selection mode here and stays on the list screen, which lets the next
        // rename start a new selection.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * The dialog starts with the name minus its extension; an empty name shows a toast, keeps the
     * dialog open and sends no request.
     */
    @Test
    fun renames() {
        start()
        openFolder("Movies")
        select(0)
        tap(list.binding.lnRename)
        assertEquals("a", (dialogView(R.id.edName) as EditText).text.toString())
        (dialogView(R.id.edName) as EditText).setText("")
        tap(dialogView(R.id.tvOk))
        assertEquals(activity.getString(R.string.name_is_not_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(store.pending)
        (dialogView(R.id.edName) as EditText).setText("trip")
        tap(dialogView(R.id.tvOk))
        // A refused write changes neither the database names nor the files on disk.
        answerSystem(Activity.RESULT_CANCELED)
        assertEquals(listOf("a", "b", "c"), dbNames())
        assertEquals(listOf("a.mp4", "b.mp4", "c.mp4"), store.rows.map { it.file.name })
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        rename(0, "trip")
        rename(1, "trip")
        // The second rename to the taken name gets the suffix (1), both in the database and in the
        // file name, which keeps its .mp4 extension.
        assertEquals(listOf("trip", "trip(1)", "c"), dbNames())
        assertEquals(listOf("trip.mp4", "trip(1).mp4", "c.mp4"), store.rows.map { it.file.name })
        // Every stored row points at a file that exists under its new name.
        assertTrue(store.rows.all { it.file.exists() })
        assertEquals(listOf("trip", "trip(1)"), shownNames())
    }

    /**
     * Sharing always goes through a chooser that wraps ACTION_SEND_MULTIPLE with read permission,
     * even for a single video.
     */
    @Test
    fun sharesOneAndSeveral() {
        start()
        openFolder("Movies")
        select(1)
        tap(list.binding.lnShare)
        // Drains the started intents, so each call sees only the chooser started by the latest
        // share tap.
        fun shared(): List<Uri> {
            val chooser = started().single { it.action == Intent.ACTION_CHOOSER }
            @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
            assertEquals("video/*", send.type)
            assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            @Suppress("DEPRECATION") return send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        }
        val one = shared()
        assertEquals(1, one.size)
        // The URI comes from the app's own content authority, and its path ends with the file's
        // folder and name.
        assertEquals("com.prirarel.videoplayer.provider", one[0].authority)
        assertTrue(one[0].path!!.endsWith("/Movies/b.mp4"))
        tap(row(list.binding.rvVideo, 0))
        tap(list.binding.lnShare)
        // The streams follow selection order: b was chosen first and a second.
        assertEquals(listOf("b.mp4", "a.mp4"), shared().map { it.lastPathSegment })
    }

    @Test
    fun backLeavesSelectionThenReturnsHome() {
        start()
        openFolder("Movies")
        select(0)
        // The first back press clears the selection and hides the bar but stays on the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(View.GONE, list.binding.rlBottom.visibility)
        assertTrue(list.listVideoAdapter!!.listChoose.isEmpty())
        tap(row(list.binding.rvVideo, 0))
        assertTrue(started().any { it.component?.className == player })
        // Outside selection mode, the back icon leaves for the home screen.
        tap(list.binding.ivBack)
        assertTrue(currentScreen(activity) is HomeFragment)
    }
}
