/*
 * Drives the settings screen and the home link's survey through real clicks under Robolectric,
 * each test starting from startApp with one video. A view is clicked, the main looper is run a few
 * rounds with settle, and results are read back from three places: the shown fragment, the latest
 * dialog Robolectric recorded and the activity's queue of started intents. The start's own intents
 * are drained first, so every intent a test pops comes from its own taps.
 */
package com.prirarel.videoplayer

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prirarel.videoplayer.ui.MainActivity
import com.prirarel.videoplayer.util.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Settings (rate app, check for update, privacy policy) and the home link button's survey, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** Taps [id] on the current screen, after the double-tap guard's delay has passed. */
    private fun MainActivity.tap(id: Int) {
        // idleFor moves the paused main looper's clock on and runs what falls due, so taps in a
        // row are each 600 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        findViewById<View>(id).performClick()
        // Three rounds of sleep and idle let work the click posted, such as a dialog or a fragment
        // change, finish before the caller asserts.
        settle(3)
    }

    /**
     * Dialog buttons are clicked with no clock advance, so several star or platform taps follow
     * each other at once.
     */
    private fun Dialog.tap(id: Int) {
        findViewById<View>(id).performClick()
        settle(3)
    }

    /** The next started intent, unwrapped from a chooser. */
    private fun MainActivity.started(): Intent? {
        val intent = shadowOf(this).nextStartedActivity ?: return null
        // A chooser carries the real intent in EXTRA_INTENT, so the checks see the same intent
        // whether or not the app wraps it.
        return if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT) else intent
    }

    /** The app from its start, with the start's own permission request taken off the started intents. */
    private fun start(): MainActivity = startApp("Movies/holiday.mp4").first.also { a ->
        while (shadowOf(a).nextStartedActivity != null) Unit
    }

    private fun openSettings(): MainActivity {
        val activity = start()
        activity.tap(R.id.ivSetting)
        assertEquals("SettingFragment", currentScreen(activity).javaClass.simpleName)
        return activity
    }

    private fun assertMail(intent: Intent?, subject: String, text: String) {
        // intent!! makes a missing intent fail here, and the address list must hold exactly the
        // one feedback address.
        assertEquals(Intent.ACTION_SENDTO, intent!!.action)
        assertEquals("mailto", intent.data!!.scheme)
        assertArrayEquals(arrayOf(Constants.MAIL_FEEDBACK), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(subject, intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun settingsOpensFromHomeAndBackReturns() {
        val activity = openSettings()
        activity.tap(R.id.img_back)
        // The back button returns to home inside the same activity, which stays usable for the
        // next tap.
        assertEquals("HomeFragment", currentScreen(activity).javaClass.simpleName)
        // Home's settings button works again after coming back.
        activity.tap(R.id.ivSetting)
        assertEquals("SettingFragment", currentScreen(activity).javaClass.simpleName)
    }

    @Test
    fun rateAppFiveStarsOpensTheStore() {
        val activity = openSettings()
        activity.tap(R.id.layout_rate_app)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.tap(R.id.ic_star_5)
        // Five stars hide the feedback field and relabel the button, and the button then opens the
        // store instead of a mail.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_edt).visibility)
        assertEquals(activity.getString(R.string.text_rating_me), dialog.findViewById<TextView>(R.id.btn_rating).text.toString())
        dialog.tap(R.id.btn_rating)
        val intent = activity.started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link is built from the running package name, so it holds under any application
        // id.
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
        assertFalse(dialog.isShowing)
        assertNull(activity.started())
    }

    @Test
    fun rateAppTwoStarsMailsTheTypedFeedback() {
        val activity = openSettings()
        activity.tap(R.id.layout_rate_app)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.tap(R.id.ic_star_2)
        // Two stars show the field, and the button now submits a mail whose body is exactly the
        // typed text.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_edt).visibility)
        assertEquals(activity.getString(R.string.text_submit), dialog.findViewById<TextView>(R.id.btn_rating).text.toString())
        dialog.findViewById<EditText>(R.id.edt).setText("Crashes on rotate")
        dialog.tap(R.id.btn_rating)
        assertMail(activity.started(), Constants.SUBJECT_FEEDBACK, "Crashes on rotate")
        assertFalse(dialog.isShowing)
    }

    /** A later star replaces the earlier choice: low then high hides the field and goes to the store. */
    @Test
    fun rateAppLaterStarReplacesTheEarlierChoice() {
        val activity = openSettings()
        activity.tap(R.id.layout_rate_app)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.tap(R.id.ic_star_3)
        dialog.findViewById<EditText>(R.id.edt).setText("meh")
        // Text typed at three stars is dropped when four stars hide the field, so the result is a
        // store intent and no mail.
        dialog.tap(R.id.ic_star_4)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_edt).visibility)
        dialog.tap(R.id.btn_rating)
        val intent = activity.started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market", intent.data!!.scheme)
        assertNull(activity.started())
    }

    @Test
    fun checkForUpdateOpensTheStore() {
        val activity = openSettings()
        activity.tap(R.id.layout_check_for_update)
        val intent = activity.started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market", intent.data!!.scheme)
        assertEquals("details", intent.data!!.host)
        // Only a non-empty id is required here, not the package name as in the rating test.
        assertTrue(intent.data!!.getQueryParameter("id")!!.isNotEmpty())
    }

    @Test
    fun privacyPolicyOpensTheBrowser() {
        val activity = openSettings()
        activity.tap(R.id.layout_privacy_policy)
        val intent = activity.started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Constants.POLICY_URL, intent.dataString)
    }

    private fun openSurvey(activity: MainActivity): Dialog {
        activity.tap(R.id.ivLink)
        val request = ShadowDialog.getLatestDialog()
        assertTrue(request.isShowing)
        // The yes button closes the request. getLatestDialog then returns the survey, and
        // assertNotSame proves a second dialog was made rather than the first one being changed.
        request.tap(R.id.btn_yes)
        assertFalse(request.isShowing)
        val survey = ShadowDialog.getLatestDialog()
        assertNotSame(request, survey)
        assertTrue(survey.isShowing)
        return survey
    }

    @Test
    fun surveyMailsChosenPlatformsAndTypedText() {
        val activity = start()
        val survey = openSurvey(activity)
        val send = survey.findViewById<View>(R.id.btn_sends)
        val field = survey.findViewById<View>(R.id.layout_edt)
        // Send stays off and the others field stays hidden until a platform is chosen.
        assertFalse(send.isEnabled)
        assertEquals(View.GONE, field.visibility)
        survey.tap(R.id.btn_facebook)
        assertTrue(send.isEnabled)
        survey.tap(R.id.btn_vimeo)
        // Each platform button toggles. Facebook, tapped twice, is unchosen, leaving Vimeo, so
        // send stays on.
        survey.tap(R.id.btn_facebook)
        assertTrue(send.isEnabled)
        survey.tap(R.id.btn_others)
        assertEquals(View.VISIBLE, field.visibility)
        survey.tap(R.id.btn_twitter)
        survey.findViewById<EditText>(R.id.edt_feedback).setText("Instagram")
        survey.tap(R.id.btn_sends)
        // Vimeo, Twitter and others are chosen at this point. The body joins the named platforms
        // with ", " and puts the others text on its own line.
        assertMail(activity.started(), Constants.SUBJECT_REQUEST_PLAY_VIDEO_FROM_URL, "Vimeo, Twitter\nInstagram")
        assertFalse(survey.isShowing)
    }

    /** Unchoosing every choice turns send off again; with "others" unchosen the text is left out. */
    @Test
    fun surveySendFollowsTheChoicesAndOthersOffDropsTheText() {
        val activity = start()
        val survey = openSurvey(activity)
        val send = survey.findViewById<View>(R.id.btn_sends)
        survey.tap(R.id.btn_others)
        assertTrue(send.isEnabled)
        survey.findViewById<EditText>(R.id.edt_feedback).setText("Instagram")
        // Unchoosing others disables send and hides the field, though the field still holds
        // "Instagram".
        survey.tap(R.id.btn_others)
        assertFalse(send.isEnabled)
        assertEquals(View.GONE, survey.findViewById<View>(R.id.layout_edt).visibility)
        survey.tap(R.id.btn_tik_tok)
        survey.tap(R.id.btn_Dailymotion)
        survey.tap(R.id.btn_tik_tok)
        // With TikTok off, Dailymotion is still chosen, so send is on. Turning Dailymotion off
        // next leaves nothing chosen.
        assertTrue(send.isEnabled)
        survey.tap(R.id.btn_Dailymotion)
        assertFalse(send.isEnabled)
        survey.tap(R.id.btn_Dailymotion)
        survey.tap(R.id.btn_sends)
        // Dailymotion, chosen again, is the only choice. The body is its label alone, without the
        // text still held in the hidden field.
        assertMail(activity.started(), Constants.SUBJECT_REQUEST_PLAY_VIDEO_FROM_URL, activity.getString(R.string.text_dailymotion))
    }

    @Test
    fun surveyNopeCloses() {
        val activity = start()
        activity.tap(R.id.ivLink)
        val request = ShadowDialog.getLatestDialog()
        assertTrue(request.isShowing)
        request.tap(R.id.btn_nope)
        assertFalse(request.isShowing)
        // Nope made no new dialog and started nothing.
        assertSame(request, ShadowDialog.getLatestDialog())
        assertNull(activity.started())
        assertEquals("HomeFragment", currentScreen(activity).javaClass.simpleName)
    }
}
