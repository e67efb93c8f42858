package com.daldadex.iti.libraries.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.daldadex.iti.deeplink.DeeplinkHost

/** Opens [deeplinkData]'s screen through the app's deep link handling. */
fun startDeeplink(context: Context, deeplinkData: DeeplinkHost) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkData.link)).setPackage(context.packageName)
    )
}

/** Opens [url] (a deep link or web address) with the app or the browser that handles it. */
fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
