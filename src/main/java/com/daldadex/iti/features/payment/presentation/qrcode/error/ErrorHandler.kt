/*
 * Declares a single entry point that reacts to a camera screen state using an activity.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState

interface ErrorHandler {
    fun handleError(activity: Activity, state: CameraScreenState)
}
