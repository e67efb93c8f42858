/*
 * Creates a countdown timer that updates this TextView, converting expirationTime from seconds to
 * milliseconds. The timer is returned unstarted, so the caller must call start().
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

/**
 * For example, an expirationTime of 90 with oneSecondInMillis of 1000 gives a countdown of 90000
 * ms.
 */
internal fun TextView.countDownTimer(
    context: Context,
    timePatternFormat: String,
    oneSecondInMillis: Long,
    oneMinuteInSeconds: Long,
    expirationTime: Int,
    messageAccessibilityRes: Int,
    onFinish: () -> Unit,
): CountDownTimer = CountDownTimerTicker(
    oneSecondInMillis,
    oneMinuteInSeconds,
    timePatternFormat,
    context,
    this,
    messageAccessibilityRes,
    onFinish,
    expirationTime * oneSecondInMillis
)
