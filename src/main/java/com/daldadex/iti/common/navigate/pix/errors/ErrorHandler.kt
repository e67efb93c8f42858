/*
 * Turns PIX key check failures into user-facing errors by mapping the API error code to one
 * ErrorCommand and running it against the router the handler holds.
 */
package com.daldadex.iti.common.navigate.pix.errors

import android.app.Activity

import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.core.extensions.toApiError

class ErrorHandler(private val router: DictKeysRouter) {

    /**
     * Skips the code lookup and runs the check-failed command directly.
     */
    fun showKeyCheckFailed(activity: Activity) {
        PixKeyCheckFailed().showError(activity, router)
    }

    fun handleError(activity: Activity, throwable: Throwable) {
        // APIX1004 and any unknown code both fall back to the generic error command, and a new
        // command instance is created on every call.
        when (throwable.toApiError().errorCode) {
            "APIX1001" -> PixKeyCheckFailed()
            "APIX1002" -> PixDictKeyNotFound()
            "APIX1003" -> PixDictKeyMaxLimit()
            "APIX1004" -> PixDictKeyGenericError()
            "APIX1005" -> PixDictKeySameOwnerKey()
            else -> PixDictKeyGenericError()
        }.showError(activity, router)
    }
}
