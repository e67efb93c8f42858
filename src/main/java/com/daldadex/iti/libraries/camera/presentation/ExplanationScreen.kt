/*
 * Describes an explanation screen's settings as Int identifiers, with a required exit dialog and
 * optional dialogs and analytics.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExplanationScreen(
    val screenTitle: Int,
    val sectionTitle: Int,
    val description: Int? = null,
    val continueButtonText: Int,
    val image: Int,
    val exitDialog: ExitDialog,
    val explanationDialog: ExplanationDialog? = null,
    val continueExplanationAccessibilityDialog: ExplanationDialog? = null,
    val analytics: ExplanationScreenAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false
) : Parcelable
