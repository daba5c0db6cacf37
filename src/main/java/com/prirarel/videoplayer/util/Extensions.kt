/*
 * Stateless helpers that change a view's visibility or input behaviour, size a banner to the
 * screen, and hand feedback, the policy page and rating off to other apps through intents. The
 * only state kept is each guarded view's last accepted tap time, held in its click listener's
 * closure.
 */
package com.prirarel.videoplayer.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.ads.AdSize

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.inv() {
    visibility = View.INVISIBLE
}

/**
 * Runs action on a tap unless the previous accepted tap on this view was less than delay ms ago.
 */
fun View.setPreventDoubleClick(delay: Long = 500, action: () -> Unit) {
    // Starting at -delay lets the first tap through: at now 0, 0 - (-500) = 500 passes the check.
    var lastClick = -delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            action()
        }
    }
}

// Opens the keyboard for the focused view inside this one (or this view itself).
fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(findFocus() ?: this, InputMethodManager.SHOW_IMPLICIT)
}

// Adaptive banner size for the full screen width.
fun getAdSize(activity: Activity): AdSize {
    val metrics = activity.resources.displayMetrics
    // Pixels over density gives dp, truncated: 1080 px at density 2.625 makes 411.
    val adWidth = (metrics.widthPixels / metrics.density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
}

fun sendFeedBack(
    context: Context,
    content: CharSequence,
    subject: String = Constants.SUBJECT_REQUEST_PLAY_VIDEO_FROM_URL
) {
    // SENDTO with a mailto: URI leaves only email apps as handlers; with none, startActivity
    // throws ActivityNotFoundException.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(Constants.MAIL_FEEDBACK))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, content.toString())
    context.startActivity(intent)
}

fun showPolicy(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.POLICY_URL)))
}

fun showStoreForRating(context: Context) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
    )
}
