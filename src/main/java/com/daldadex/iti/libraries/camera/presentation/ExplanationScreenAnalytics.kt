/*
 * Holds the analytics page name and the continue and close action strings for an explanation
 * screen.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplanationScreenAnalytics(
    val pageName: String,
    val actionContinue: String,
    val actionClose: String
) : Parcelable
