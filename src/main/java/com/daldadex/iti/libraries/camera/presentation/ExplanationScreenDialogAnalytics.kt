/*
 * Holds the analytics page name and continue action string for a dialog, as a Parcelable value.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplanationScreenDialogAnalytics(
    val pageName: String,
    val actionContinue: String
) : Parcelable
