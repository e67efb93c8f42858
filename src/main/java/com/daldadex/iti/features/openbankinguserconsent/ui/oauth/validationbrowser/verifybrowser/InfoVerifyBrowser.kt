package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser

import android.content.Context
import android.content.Intent
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfoImpl

/**
 * The browser package to try and the authorization intent to open in it; activityName is the
 * package's launch activity, null when the browser is not installed.
 */
class InfoVerifyBrowser(
    context: Context,
    val packageName: String,
    val intent: Intent
) {
    val activityName: String? = GetActivityInfoImpl().findActivityInfo(context, packageName)?.name
}
