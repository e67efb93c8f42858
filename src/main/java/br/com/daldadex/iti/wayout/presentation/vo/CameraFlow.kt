/*
 * Groups a camera flow's screen settings and identifier into one Parcelable value, where only the
 * explanation screen may be null.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraFlow(
    val explanationScreen: ExplanationScreen?,
    val captureScreen: CaptureScreen,
    val confirmationScreen: ConfirmationScreen,
    val identifier: String,
) : Parcelable
