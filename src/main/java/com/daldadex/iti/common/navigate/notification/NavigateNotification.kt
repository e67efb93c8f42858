package com.daldadex.iti.common.navigate.notification

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app's own deep links (as a notification's link would). */
object NavigateNotification {

    /** Views [deepLink] inside this app. */
    fun createDeepLinkIntent(context: Context, deepLink: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
}
