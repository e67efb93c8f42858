/*
 * Decides, from a browser's package and launch-activity name, whether it can open the login, and
 * builds the component those names address.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser

import android.content.ComponentName
import android.content.Intent
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfoImpl
import javax.inject.Inject

class VerifyBrowserImpl @Inject constructor(
    private val getActivityInfo: GetActivityInfoImpl
) : VerifyBrowser {

    /**
     * The intent already goes to the browser's activity.
     */
    fun canHandle(packageName: String, activityName: String?, intent: Intent): Boolean =
        activityName != null && intent.component == componentName(packageName, activityName)

    /**
     * The browser is installed with a launch activity.
     */
    fun isSupported(packageName: String, activityName: String?): Boolean =
        packageName.isNotEmpty() && !activityName.isNullOrEmpty()

    /**
     * A null activity name becomes an empty class name because ComponentName rejects null;
     * canHandle checks for null first and never reaches this with it.
     */
    fun componentName(packageName: String, activityName: String?): ComponentName =
        ComponentName(packageName, activityName.orEmpty())
}
