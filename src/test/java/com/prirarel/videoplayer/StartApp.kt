/*
 * Starts the app under Robolectric as a user would, and holds the helpers the other tests share.
 * startApp installs a TestMediaStore with the given videos, launches MainActivity from the
 * launcher intent, runs the main looper for fifteen seconds and by default grants the permission
 * request. settle, currentScreen and row then drive and read the app. The test here also draws the
 * started screen to a PNG under target/screenshots.
 */
package com.prirarel.videoplayer

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.prirarel.videoplayer.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The start (README): the host's part only. Launches the app, answers the permission dialog with Allow, draws the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = startApp("Movies/holiday.mp4", "DCIM/Camera/birthday.mp4").first
        val screen = currentScreen(activity).javaClass.simpleName
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // With NATIVE graphics mode the draw paints real pixels into the bitmap.
        decor.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $screen, drawn to ${out.absolutePath}")
        // The screen is drawn and saved before this check, so a wrong screen still leaves its
        // picture.
        assertEquals("HomeFragment", screen)
    }
}

/** Writes [videos] into a stand-in media store, launches the app from its launcher intent and runs the splash through. */
fun startApp(vararg videos: String, allow: Boolean = true): Pair<MainActivity, TestMediaStore> {
    // The store goes in before launch, so the app's first media query sees the files.
    val store = TestMediaStore.install(*videos)
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
    val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get() as MainActivity
    // Fifteen seconds of looper time run the splash's delayed steps. The ad stubs, which fail a
    // second after each load, have answered by then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
    if (allow) allowPermissions(activity)
    return activity to store
}

fun currentScreen(activity: MainActivity) =
    (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Answers the app's last permission request as a user's Allow would. */
fun allowPermissions(activity: android.app.Activity) {
    val request = shadowOf(activity).lastRequestedPermission ?: return
    // Granting in the shadow application first makes later permission checks agree with the result
    // delivered next.
    shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    settle()
}

/** Lets the app's background work (media store, Room) finish and runs what it posts to the main thread. */
fun settle(rounds: Int = 20) = repeat(rounds) {
    // The real sleep gives background threads time, since idle runs only main-looper work. Twenty
    // rounds allow about one second.
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lays [rv] out on a 480 x 2000 px screen and returns the view of its row [i]. */
fun row(rv: RecyclerView, i: Int): View {
    rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 480, 2000)
    // !! fails for a row that did not fit in the 2000 px and so got no view holder.
    return rv.findViewHolderForAdapterPosition(i)!!.itemView
}
