/*
 * Builds camera actions; mapFinished copies the path map, so later edits to the caller's map do
 * not reach the action.
 */
package com.daldadex.iti.libraries.camera.presentation

class CameraActionMapper {

    fun mapCapture(captureScreen: CaptureScreen) =
        CameraAction.Capture(captureScreen.folderName, captureScreen.captureQuality)

    fun mapFinished(imagePaths: Map<String, String>) = CameraAction.Finished(imagePaths.toMap())
}
