package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One picture of the camera flow: its optional explanation, the capture and the confirmation. */
@Parcelize
data class CameraFlow(
    val explanationScreen: ExplanationScreen? = null,
    val captureScreen: CaptureScreen,
    val confirmationScreen: ConfirmationScreen,
    val identifier: String
) : Parcelable
