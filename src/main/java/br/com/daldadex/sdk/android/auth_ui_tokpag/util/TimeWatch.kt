package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.os.SystemClock

/** Measures the milliseconds since it was made. */
class TimeWatch {

    private val start = SystemClock.elapsedRealtime()

    fun time(): Long = SystemClock.elapsedRealtime() - start
}
