/*
 * Parcelable analytics page and action names for a capture screen; only the camera-switch action
 * is optional, and it defaults to null.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaptureScreenAnalytics(
    val pageName: String,
    val actionCapture: String,
    val actionToggleFlash: String,
    val actionSwitchCamera: String? = null,
    val actionBack: String,
) : Parcelable
