/*
 * Drives the real app under Robolectric from the launcher intent, advancing the main looper's
 * clock by hand. The first test watches the splash's progress, its exit after the app-open ad
 * fails, and the shared home view model. A second test recreates the activity on each screen, and
 * a third checks that analytics events reach the log.
 */
package com.prirarel.videoplayer

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prirarel.videoplayer.ui.HomeViewModel
import com.prirarel.videoplayer.ui.MainActivity
import com.prirarel.videoplayer.ui.SplashFragment
import com.prirarel.videoplayer.ui.home.AllFolderFragment
import com.prirarel.videoplayer.ui.home.AllVideoFragment
import com.prirarel.videoplayer.ui.home.HomeFragment
import com.prirarel.videoplayer.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The start: MyApplication → MainActivity → SplashFragment → HomeFragment, through Hilt and MainFragmentFactory. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Advances virtual time on the paused main looper, running the tasks due by then; the two
     * calls below put the clock at 500 ms, then 1100 ms.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun splashAdvancesThenFailedAppOpenAdLeadsHomeOnce() {
        TestMediaStore.install("Movies/holiday.mp4", "DCIM/Camera/birthday.mp4")
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // Launching with the launcher intent gives MainActivity the same start it gets from the
        // home screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get() as MainActivity

        // The splash takes PrefUtil in its constructor: only MainFragmentFactory can build it; Hilt injects the consent manager.
        val splash = currentScreen(activity) as SplashFragment
        assertTrue(splash.googleMobileAdsConsentManager.canRequestAds)
        assertTrue(Constants.showAdsInter)
        // The max of 12000 reads as the 12 s limit in milliseconds, which is why progress is
        // checked near 500 at 500 ms and near 1000 when the load fails.
        assertEquals(12000, splash.binding.progressBar.max)

        idle(500)
        val midway = splash.binding.progressBar.progress
        assertTrue("progress $midway", midway in 100..900)
        assertTrue(currentScreen(activity) is SplashFragment)

        // The stand-in answers the app-open ad's load with a failure after 1 s: the splash moves on without waiting for its 12 s limit.
        idle(600)
        val home = currentScreen(activity) as HomeFragment
        assertFalse(Constants.showAdsInter)
        val stopped = splash.binding.progressBar.progress
        assertTrue("progress $stopped", stopped in 900..1100)

        // The timer was stopped: nothing navigates again when the 12 s run out.
        idle(15_000)
        assertEquals(stopped, splash.binding.progressBar.progress)
        assertSame(home, currentScreen(activity))
        val stack = home.findNavController().currentBackStack.value.map { it.destination.id }
        // A second navigation would push another homeFragment entry, so a count of exactly one
        // proves the timer never fired.
        assertEquals(1, stack.count { it == R.id.homeFragment })

        // One HomeViewModel per activity, built by Hilt's factory, shared by the home screen and its two pages.
        allowPermissions(activity)
        val shared = ViewModelProvider(activity)[HomeViewModel::class.java]
        assertSame(shared, home.homeViewModel)
        // Moving to page 1 makes the pager create the folder page, so both child fragments exist
        // to compare.
        home.binding.viewPager.currentItem = 1
        settle()
        val pages = home.childFragmentManager.fragments
        assertSame(shared, pages.filterIsInstance<AllVideoFragment>().single().homeViewModel)
        assertSame(shared, pages.filterIsInstance<AllFolderFragment>().single().homeViewModel)
        assertEquals(true, shared.isPermission.value)

        // Back to the app later: the app-open manager asks for an ad again, gets none, and the home screen stays.
        controller.pause().stop()
        controller.restart().resume()
        idle(2000)
        assertFalse(Constants.isShowOpenAds)
        assertSame(home, currentScreen(activity))
    }

    /** The system makes the activity again (a rotation) on the splash, then on home: each screen comes back whole. */
    @Test
    fun screensComeBackWhenTheSystemRecreatesTheActivity() {
        TestMediaStore.install("Movies/holiday.mp4")
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Recreated at 500 ms while the splash still runs; the 15 s idle then carries it past its
        // limit to home.
        idle(500)
        controller.recreate()
        idle(15_000)
        allowPermissions(controller.get())
        controller.recreate()
        settle()
        val home = currentScreen(controller.get()) as HomeFragment
        assertEquals(2, home.binding.viewPager.adapter!!.itemCount)
        // One installed video, so the recreated list holds one row.
        assertEquals(1, controller.get().findViewById<RecyclerView>(R.id.rvVideo)!!.adapter!!.itemCount)
    }

    @Test
    fun analyticsEventsReachFirebase() {
        Constants.logEvent("Test_Event")
        Constants.logEvent("Test_Share", "mp4")
        // ShadowLog keeps Log output; the first word of each message is the event name.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(' ') }
        assertTrue(events.toString(), events.containsAll(listOf("Test_Event", "Test_Share")))
    }
}
