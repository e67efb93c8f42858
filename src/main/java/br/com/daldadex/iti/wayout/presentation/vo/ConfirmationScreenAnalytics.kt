/*
 * Parcelable analytics page name and the continue, close and retry action names for the
 * confirmation screen.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationScreenAnalytics(
    val pageName: String,
    val actionContinue: String,
    val actionClose: String,
    val actionRetry: String,
) : Parcelable
