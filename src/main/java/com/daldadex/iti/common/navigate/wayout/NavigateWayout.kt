package com.daldadex.iti.common.navigate.wayout

import android.content.Context
import android.content.Intent

/** The way-out (document capture) flow as the other features reach it. */
object NavigateWayout {

    /** The product that sends the user to the way-out flow; its screen and tracker configs are kept under it. */
    enum class Source {
        ACCREDITATION,
        CREDIT_CARD,
        LOAN
    }

    /** The app's start (its tab bar) on top of a cleared task, for leaving a flow that failed. */
    fun navigateToTabBar(context: Context): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
