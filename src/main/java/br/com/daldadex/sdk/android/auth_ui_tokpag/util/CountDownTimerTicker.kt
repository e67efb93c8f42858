/*
 * Runs a countdown that ticks once per second, rewrites a TextView with the remaining minutes and
 * seconds, and sets a spoken description built from plural resources. Each onTick splits the
 * remaining milliseconds, formats the visible text, joins the minute and second phrases into the
 * accessibility message and keeps the view non-clickable. onFinish only runs the supplied
 * callback.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import java.util.Locale

internal class CountDownTimerTicker(
    private val oneSecondInMillis: Long,
    private val oneMinuteInSeconds: Long,
    private val timePatternFormat: String,
    private val context: Context,
    private val textView: TextView,
    private val messageAccessibilityRes: Int,
    private val onFinishAction: () -> Unit,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, oneSecondInMillis) {

    override fun onTick(millisUntilFinished: Long) {
        // If formatting or resource lookup fails, the stack trace is printed and the tick is
        // skipped, so the previous text stays on screen.
        try {
            // With 125000 ms left, 1000 ms per second and 60 seconds per minute, minutes is 2 and
            // seconds is 5. Integer division drops the partial second.
            val minutes = millisUntilFinished / oneSecondInMillis / oneMinuteInSeconds
            val seconds = (millisUntilFinished / oneSecondInMillis) % oneMinuteInSeconds
            val text = String.format(Locale.getDefault(), timePatternFormat, minutes, seconds)
            // When no full minute remains, the minute phrase and its joining word are left out, so
            // only the seconds are announced.
            val minutesRemaining = if (minutes > 0) {
                val minuteText = context.resources.getQuantityString(
                    R.plurals.text_resend_code_minute,
                    minutes.toInt(),
                    minutes
                )
                val andText = "$minuteText ${context.getString(R.string.text_resend_code_and)} "
                andText
            } else {
                ""
            }
            val secondsRemaining = context.resources.getQuantityString(
                R.plurals.text_resend_code_second,
                seconds.toInt(),
                seconds
            )
            textView.text = text
            val contentDescription = String.format(
                context.getString(this.messageAccessibilityRes, minutesRemaining + secondsRemaining)
            )
            AccessibilityUtils.overwriteViewAccessibilityDescription(textView, contentDescription)
            textView.isClickable = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        onFinishAction()
    }
}
