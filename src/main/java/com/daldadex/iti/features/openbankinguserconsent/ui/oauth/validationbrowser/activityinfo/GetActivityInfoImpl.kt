/*
 * Finds the activity that a package's launch intent resolves to. It gets the launch intent from
 * the package manager, queries matching default activities and takes the first match's
 * ActivityInfo. The result is null when there is no package manager, no launch intent or no match,
 * or when any exception occurs.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import javax.inject.Inject

class GetActivityInfoImpl @Inject constructor() : GetActivityInfo {

    /**
     * Retorna a ActivityInfo da activity de lançamento do pacote informado
     */
    fun findActivityInfo(context: Context, packageName: String): ActivityInfo? {
        // Any exception raised by the package manager is turned into a null result.
        return try {
            // The inner return exits findActivityInfo directly with the looked-up value.
            context.packageManager?.let { packageManager ->
                return packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
                    packageManager.queryIntentActivities(
                        launchIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    ).firstOrNull()?.activityInfo
                }
            }
        } catch (e: Exception) {
            null
        }
    }

}
