package com.daldadex.iti.features.creditcard.ui.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the url outside the app (the browser). */
fun Activity.openExternalLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
