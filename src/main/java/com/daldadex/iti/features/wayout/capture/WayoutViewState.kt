package com.daldadex.iti.features.wayout.capture

import com.daldadex.iti.features.wayout.WayoutCapture
import com.daldadex.iti.libraries.camera.presentation.CameraFlow
import com.daldadex.iti.libraries.camera.presentation.ExitDialog

/** The way-out screen's steps: the camera flows, the sending of the pictures, the success. */
sealed class WayoutViewState {
    data class Camera(val flows: List<CameraFlow>) : WayoutViewState()

    data class Loading(
        val capture: WayoutCapture,
        val tips: List<String>,
        val exitDialog: ExitDialog,
        val isCardOnFile: Boolean
    ) : WayoutViewState()

    object Success : WayoutViewState()
}
