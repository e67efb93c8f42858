/*
 * A sealed set of one-shot commands. The data classes carry what the fragment needs, such as
 * folder and size, an image path, flash resources or results; the objects are bare signals.
 */
package br.com.daldadex.iti.wayout.presentation.wayout

import androidx.annotation.StringRes
import br.com.daldadex.iti.wayout.presentation.cameraview.ItiCameraView

/** What CameraViewModel asks CameraFragment to do once. */
sealed class CameraAction {
    data class Capture(val folderName: String, val captureQuality: ItiCameraView.CaptureQuality) : CameraAction() {
        /**
         * Derived from captureQuality, so a Capture with High asks for 1080 by 1920.
         */
        val width: Int get() = captureQuality.width
        val height: Int get() = captureQuality.height
    }
    data class ExternalCapture(val imageFilePath: String) : CameraAction()
    object SwitchCamera : CameraAction()
    /**
     * Both values are string resources; CameraActionMapper passes R.string ids even for the icon.
     */
    data class ToggleFlash(@StringRes val icon: Int, @StringRes val text: Int) : CameraAction()
    object Confirm : CameraAction()
    object Retry : CameraAction()
    /** The confirmed image path of each flow, by flow identifier. */
    data class Finish(val result: Map<String, String>) : CameraAction()
    object Close : CameraAction()
    object Back : CameraAction()
    object ConfirmClose : CameraAction()
    object DismissExitDialog : CameraAction()
    object OpenAccessibilityDialog : CameraAction()
    object TakePhotoFrontDocument : CameraAction()
}
