/*
 * One-off commands from the camera view model to its fragment: take a photo, report the picture
 * paths, offer to exit, or close.
 */
package com.daldadex.iti.libraries.camera.presentation

import com.daldadex.iti.libraries.camera.presentation.view.ItiCameraView

sealed class CameraAction {
    data class Capture(val folderName: String, val quality: ItiCameraView.CaptureQuality) : CameraAction()
    data class Finished(val imagePaths: Map<String, String>) : CameraAction()
    object ShowExitDialog : CameraAction()
    object Close : CameraAction()
}
