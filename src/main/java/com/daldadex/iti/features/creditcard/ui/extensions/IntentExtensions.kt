package com.daldadex.iti.features.creditcard.ui.extensions

import android.content.Intent

/** The screen opens in a new task that replaces the current one (back leaves the app's flow). */
fun Intent.flagActivityClearTaskAndNewTask(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
