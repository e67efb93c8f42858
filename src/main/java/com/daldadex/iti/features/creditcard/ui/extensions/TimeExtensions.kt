package com.daldadex.iti.features.creditcard.ui.extensions

import java.util.concurrent.TimeUnit

/** These milliseconds in whole hours. */
fun Long.toHours(): Long = TimeUnit.MILLISECONDS.toHours(this)

/** Whether a limit analysis was asked for at this time (0 when it never was). */
fun Long.toAnalysisEnabled(): Boolean = this > 0L
