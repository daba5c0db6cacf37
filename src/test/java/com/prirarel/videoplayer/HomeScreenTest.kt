/*
 * Runs the whole app with three videos in two folders and checks the home screen through its
 * views. It covers tab switching, the permission flow with its panel and settings fallback, and
 * the video and folder lists with search and empty states. It also covers six sorts that survive a
 * restart, navigation to the player and the folder list, and the banner across returns home.
 * Helpers advance the main looper so that clicks, dialogs and loads settle before each assertion.
 * Started intents and shown dialogs are read back from Robolectric's shadows.
 */
package com.prirarel.videoplayer

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.MainActivity
import com.prirarel.videoplayer.ui.home.AllFolderFragment
import com.prirarel.videoplayer.ui.home.AllVideoFragment
import com.prirarel.videoplayer.ui.home.HomeFragment
import com.prirarel.videoplayer.ui.list_video.ListVideoFragment
import com.prirarel.videoplayer.ui.play_video.PlayerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The home screen, each job run from the app's start with three videos in two folders. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var activity: MainActivity
    private val home get() = currentScreen(activity) as HomeFragment
    /**
     * ViewPager2's fragment adapter tags each page fragment f plus its item id, so f0 is the video
     * page and f1 the folder page.
     */
    private val videos get() = home.childFragmentManager.findFragmentByTag("f0") as AllVideoFragment
    private val folders get() = home.childFragmentManager.findFragmentByTag("f1") as AllFolderFragment
    /**
     * Text colours of the chosen and the unchosen tab.
     */
    private val orange = Color.parseColor("#FF920D")
    private val grey = Color.parseColor("#61000000")

    /** Dates rise holiday < Birthday < zoo; sizes rise Birthday < zoo < holiday; durations 1, 2, 3 s. */
    private fun start(allow: Boolean = true) {
        // The extra bytes go on in store order before any permission is given: holiday 2000,
        // Birthday 0, zoo 1000.
        val (a, store) = startApp("Movies/holiday.mp4", "DCIM/Camera/Birthday.mp4", "Movies/zoo.mp4", allow = false)
        store.rows.forEachIndexed { i, row -> row.file.appendBytes(ByteArray(listOf(2000, 0, 1000)[i])) }
        activity = a
        if (allow) allowPermissions(a)
        settle()
    }

    /** Answers the last permission request as a user's Deny would. */
    private fun deny() {
        val request = shadowOf(activity).lastRequestedPermission!!
        // Robolectric never answers a request itself, so the denial is fed straight to the
        // activity, one DENIED per permission asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
    }

    /** Taps [view] once the double-tap guard's delay has passed. */
    private fun tap(view: View) {
        // 600 ms clears setPreventDoubleClick's default 500 ms, so a tap right after an earlier
        // one is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performClick returns false when the view has no click listener, so this also proves the
        // view is wired.
        assertTrue(view.performClick())
        settle()
    }

    /**
     * Reads the TextView with the given id from row(rv, i) for every adapter position, in order.
     */
    private fun texts(rv: RecyclerView, id: Int) =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(id).text.toString() }

    private fun names() = texts(videos.binding.rvVideo, R.id.tvName)

    /**
     * Compares by the resource id a drawable was made from, which Robolectric records.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    private fun assertEmptyShown(rv: View, empty: View) {
        assertEquals(View.GONE, rv.visibility)
        assertEquals(View.VISIBLE, empty.visibility)
    }

    /** The last intent the app started. */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity!!

    @Test
    fun switchesTabsByTapAndSwipe() {
        start()
        val b = home.binding
        fun assertTab(videosChosen: Boolean) {
            // Page 0 is videos and page 1 folders; the sort button shows only on the videos tab.
            assertEquals(if (videosChosen) 0 else 1, b.viewPager.currentItem)
            assertEquals(if (videosChosen) View.VISIBLE else View.GONE, b.ivSort.visibility)
            assertEquals(if (videosChosen) View.VISIBLE else View.GONE, b.ivIndicatorVideos.visibility)
            assertEquals(if (videosChosen) View.GONE else View.VISIBLE, b.ivIndicatorFolder.visibility)
            assertEquals(if (videosChosen) R.drawable.ic_allvideo_choose else R.drawable.ic_tab_video, icon(b.ivVideo))
            assertEquals(if (videosChosen) R.drawable.ic_all_folder else R.drawable.ic_allfolder_choose, icon(b.ivFolder))
            assertEquals(if (videosChosen) orange else grey, b.tvVideo.currentTextColor)
            assertEquals(if (videosChosen) grey else orange, b.tvFolder.currentTextColor)
        }
        assertTab(true)
        tap(b.lnTabFolder)
        assertTab(false)
        tap(b.lnTabVideo)
        assertTab(true)
        b.viewPager.beginFakeDrag()
        // Dragging left by 80% of the width passes the halfway point, so the pager settles on the
        // next page once the looper runs for 1 s.
        b.viewPager.fakeDragBy(-b.viewPager.width * 0.8f)
        b.viewPager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTab(false)
    }

    @Test
    fun asksForTheMediaPermissionThenPanelThenSettings() {
        start(allow = false)
        val first = shadowOf(activity).lastRequestedPermission!!
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_VIDEO), first.requestedPermissions)
        deny()
        val panel = videos.binding.llPermissionDeneid
        assertEquals(View.VISIBLE, panel.root.visibility)
        assertEquals(View.GONE, videos.binding.rvVideo.visibility)
        // Allow asks again, and after that refusal it opens the app's settings.
        tap(panel.tvAccept)
        // A new request object means Allow asked again instead of opening settings.
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)
        deny()
        assertEquals(View.VISIBLE, panel.root.visibility)
        tap(panel.tvAccept)
        // The second refusal switches Allow to opening this app's details screen through a
        // package: URI.
        val settings = started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)
        // "Why" explains in a dialog that OK closes.
        tap(panel.tvQuestion)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById<View>(R.id.tv_ok)!!)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun listsAllVideosWithNameAndDurationOrTheEmptyState() {
        start()
        // Newest first: dates rise holiday, Birthday, zoo, and durations of 3, 2 and 1 s show as
        // 00:03, 00:02 and 00:01.
        assertEquals(listOf("zoo", "Birthday", "holiday"), names())
        assertEquals(listOf("00:03", "00:02", "00:01"), texts(videos.binding.rvVideo, R.id.tvTime))
        assertEquals(View.GONE, videos.binding.ivEmpty.visibility)
        activity.finish()
        // A fresh start with no videos at all shows the empty image and text in place of the list.
        activity = startApp().first
        settle()
        assertEmptyShown(videos.binding.rvVideo, videos.binding.ivEmpty)
        assertEquals(View.VISIBLE, videos.binding.tvEmpty.visibility)
    }

    @Test
    fun searchesVideosByNameAndPlaysTheResult() {
        start()
        val b = videos.binding
        // BIRTH finds Birthday, so the search ignores case.
        b.edSearch.setText("BIRTH")
        settle()
        assertEquals(listOf("Birthday"), names())
        tap(row(b.rvVideo, 0))
        val intent = started()
        @Suppress("DEPRECATION") val list = intent.getParcelableArrayListExtra<Video>("my_video")!!
        // Whatever list is sent, the index must point at Birthday in it.
        assertEquals("Birthday", list[intent.getIntExtra("position", -1)].name)
        b.edSearch.setText("xyz")
        settle()
        assertEmptyShown(b.rvVideo, b.ivEmpty)
        b.edSearch.setText("")
        settle()
        // Clearing the text brings back all three.
        assertEquals(3, names().size)
    }

    @Test
    fun sortsSixWaysAndKeepsTheChoiceAcrossRestarts() {
        start()
        val checks = listOf(R.id.img_check_latest, R.id.img_check_oldest, R.id.img_check_name_a_z,
            R.id.img_check_name_z_a, R.id.img_check_name_largest, R.id.img_check_size_small)
        fun openSort(checked: Int) {
            tap(home.binding.ivSort)
            // Each opening checks that only the mark of the last chosen sort shows.
            checks.forEach { assertEquals(if (it == checked) View.VISIBLE else View.GONE, dialogView(it).visibility) }
        }
        var checked = R.id.img_check_latest
        // Each step taps one option, expects the dialog closed and the list in that order, and
        // carries its mark into the next opening.
        listOf(
            Triple(R.id.ll_sort_oldest, R.id.img_check_oldest, listOf("holiday", "Birthday", "zoo")),
            Triple(R.id.ll_sort_latest, R.id.img_check_latest, listOf("zoo", "Birthday", "holiday")),
            Triple(R.id.ll_sort_name_a_z, R.id.img_check_name_a_z, listOf("Birthday", "holiday", "zoo")),
            Triple(R.id.ll_sort_size_largest, R.id.img_check_name_largest, listOf("holiday", "zoo", "Birthday")),
            Triple(R.id.ll_sort_size_small, R.id.img_check_size_small, listOf("Birthday", "zoo", "holiday")),
            Triple(R.id.ll_sort_name_z_a, R.id.img_check_name_z_a, listOf("zoo", "holiday", "Birthday")),
        ).forEach { (option, check, order) ->
            openSort(checked)
            val dialog = ShadowDialog.getLatestDialog()
            tap(dialogView(option))
            assertFalse(dialog.isShowing)
            assertEquals(order, names())
            checked = check
        }
        activity.finish()
        // After a full restart, the dialog must still mark name Z to A, the last choice.
        start()
        openSort(R.id.img_check_name_z_a)
    }

    @Test
    fun listsFoldersWithCountsAndSearchesThem() {
        start()
        tap(home.binding.lnTabFolder)
        val b = folders.binding
        // Names are paired with counts because row order is not checked; Movies holds holiday and
        // zoo.
        assertEquals(mapOf("Movies" to "2", "Camera" to "1"), texts(b.rvFolder, R.id.tvFolderName).zip(texts(b.rvFolder, R.id.tvCount)).toMap())
        // cAM finds Camera, so folder search ignores case too.
        b.edSearch.setText("cAM")
        settle()
        assertEquals(listOf("Camera"), texts(b.rvFolder, R.id.tvFolderName))
        assertEquals(listOf("1"), texts(b.rvFolder, R.id.tvCount))
        b.edSearch.setText("xyz")
        settle()
        assertEmptyShown(b.rvFolder, b.ivEmpty)
    }

    @Test
    fun folderTapOpensItsVideos() {
        start()
        tap(home.binding.lnTabFolder)
        val rv = folders.binding.rvFolder
        // The Camera row is looked up by its name rather than by a position.
        tap(row(rv, texts(rv, R.id.tvFolderName).indexOf("Camera")))
        val list = currentScreen(activity) as ListVideoFragment
        assertEquals("Camera", list.binding.tvFolderName.text.toString())
        // Only Birthday lives under DCIM/Camera.
        assertEquals(listOf("Birthday"), list.listVideoAdapter!!.currentList.map { it.name })
    }

    @Test
    fun videoTapOpensThePlayerWithTheListAndPosition() {
        start()
        // Row 1 of zoo, Birthday, holiday: the full list goes along with position 1.
        tap(row(videos.binding.rvVideo, 1))
        val intent = started()
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION") val list = intent.getParcelableArrayListExtra<Video>("my_video")!!
        assertEquals(listOf("zoo", "Birthday", "holiday"), list.map { it.name })
        assertEquals(1, intent.getIntExtra("position", -1))
    }

    @Test
    fun longPressOpensTheListInSelectionMode() {
        start()
        // A long press moves to the folder list screen with the pressed video already chosen and
        // the bottom bar open.
        assertTrue(row(videos.binding.rvVideo, 0).performLongClick())
        settle()
        val list = currentScreen(activity) as ListVideoFragment
        assertTrue(list.listVideoAdapter!!.isChoose)
        assertEquals(listOf("zoo"), list.listVideoAdapter!!.listChoose.map { it.name })
        assertEquals(View.VISIBLE, list.binding.rlBottom.visibility)
    }

    @Test
    fun backOnHomeClosesTheApp() {
        start()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The pages' views are made again when home comes back; the pager must show the new ones. */
    @Test
    fun searchAfterComingBackFromSettingsFiltersTheShownList() {
        start()
        tap(home.binding.ivSetting)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // The page the pager shows is the one in the window, whichever view its fragment holds.
        val shown = (home.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        shown.findViewById<EditText>(R.id.edSearch).setText("birth")
        settle()
        val rv = shown.findViewById<RecyclerView>(R.id.rvVideo)
        // Attached means this list is the one on screen.
        assertTrue(rv.isAttachedToWindow)
        assertEquals(listOf("Birthday"), texts(rv, R.id.tvName))
    }

    /** Dialogs are built with a wrap-content window; they open at a dialog's width with their controls whole. */
    @Test
    fun sortAndSpeedDialogsOpenWideWithWholeControls() {
        start()
        fun assertWide(dialog: Dialog, vararg controls: Int) {
            // At least half the screen width: a 1080 px screen needs a decor view 540 px wide or
            // more.
            assertTrue(dialog.window!!.decorView.width * 2 >= activity.resources.displayMetrics.widthPixels)
            controls.forEach {
                val view = dialog.findViewById<View>(it)!!
                val seen = Rect()
                // getGlobalVisibleRect returns false for a view wholly clipped, and a visible
                // width equal to the view's width means none of it is cut.
                assertTrue(view.getGlobalVisibleRect(seen))
                assertEquals(view.width, seen.width())
            }
        }
        tap(home.binding.ivSort)
        assertWide(ShadowDialog.getLatestDialog(), R.id.ll_sort_latest, R.id.ll_sort_oldest, R.id.ll_sort_name_a_z,
            R.id.ll_sort_name_z_a, R.id.ll_sort_size_small, R.id.ll_sort_size_largest)
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 100)
        tap(row(videos.binding.rvVideo, 0))
        // The player is built from the intent the tap started; its speed button then opens the
        // speed dialog.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, started()).setup().get()
        player.verticalBinding!!.imgSpeed.performClick()
        settle()
        assertWide(ShadowDialog.getLatestDialog(), R.id.btn_minus, R.id.btn_plus)
    }

    /** The banner's load succeeds here, so each return to home loads one more banner into the same container. */
    @Implements(AdView::class)
    class LoadingAdView : ShadowViewGroup() {
        /**
         * The AdView this shadow is attached to, whose listener field is read by reflection.
         */
        @RealObject lateinit var real: AdView
        var destroyed = false

        @Implementation
        fun loadAd(request: AdRequest) {
            // Posting delivers onAdLoaded on a later main-looper turn, after loadAd returns; with
            // no listener set, nothing is called.
            Handler(Looper.getMainLooper()).post { ReflectionHelpers.getField<AdListener?>(real, "adListener")?.onAdLoaded() }
        }

        /**
         * Only records the call, so the test can ask whether the first banner was released.
         */
        @Implementation
        fun destroy() { destroyed = true }
    }

    /**
     * Robolectric applies shadows only to instrumented classes, so the ads package is added for
     * the AdView shadow to take effect.
     */
    @Test
    @Config(shadows = [LoadingAdView::class], instrumentedPackages = ["com.google.android.gms.ads"])
    fun returningHomeKeepsOneBanner() {
        start()
        assertEquals(1, home.binding.flAds.childCount)
        // Kept so its shadow can be checked after the banner of the second visit replaces it.
        val first = home.binding.flAds.getChildAt(0)
        tap(home.binding.ivSetting)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals("HomeFragment", home.javaClass.simpleName)
        // Still one child after returning means the old banner was removed before the new one went
        // in.
        assertEquals(1, home.binding.flAds.childCount)
        // The banner of the first visit is released, not left running.
        assertTrue(Shadow.extract<LoadingAdView>(first).destroyed)
    }
}
