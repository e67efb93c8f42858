/*
 * Turns the screen configuration objects into the matching CameraViewState subtypes and holds no
 * state of its own. Each method copies its screen's fields across and renames some of them on the
 * way. mapToCapture also adds values that depend on the call: string resources for the current
 * flash state and an optional forced back camera. mapToConfirmation takes the preview image path
 * from the caller rather than from the screen.
 */
package br.com.daldadex.iti.wayout.presentation.wayout

import br.com.daldadex.iti.wayout.R
import br.com.daldadex.iti.wayout.presentation.vo.ConfirmationScreen
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreen
import br.com.daldadex.iti.wayout.presentation.vo.ItiCaptureScreen

class CameraViewStateMapper {
    /**
     * The screen's showBackButton becomes showExplanationBackButton, which LoadExplanation then
     * passes on as its base showBackButton flag.
     */
    fun mapToExplanation(explanationScreen: ExplanationScreen) =
        CameraViewState.LoadExplanation(
            screenTitle = explanationScreen.screenTitle,
            sectionTitle = explanationScreen.sectionTitle,
            description = explanationScreen.description,
            continueButtonText = explanationScreen.continueButtonText,
            image = explanationScreen.image,
            exitDialog = explanationScreen.exitDialog,
            explanationDialog = explanationScreen.explanationDialog,
            useDesignSystemTheme = explanationScreen.useDesignSystemTheme,
            showExplanationBackButton = explanationScreen.showBackButton,
            continueExplanationAccessibilityDialog = explanationScreen.continueExplanationAccessibilityDialog
        )

    /**
     * With flashOn = true the state gets the turn-off text and the disabled-flash icon, and with
     * flashOn = false it gets the toggle text and the enabled-flash icon. Both icons are string
     * resources.
     */
    fun mapToCapture(itiCaptureScreen: ItiCaptureScreen, flashOn: Boolean, forceBackCamera: Boolean = false) =
        CameraViewState.LoadCapture(
            screenTitle = itiCaptureScreen.screenTitle,
            toggleFlashText = if (flashOn) R.string.wt_capture_turn_off_flash else R.string.wt_capture_toggle_flash,
            toggleFlashIcon = if (flashOn) R.string.wt_icon_flash_disabled_outline else R.string.wt_icon_flash_enabled_outline,
            showSwitchCamera = itiCaptureScreen.showSwitchCamera,
            switchCameraTitleText = R.string.wt_capture_switch_camera,
            switchCameraIcon = R.string.wt_icon_reload,
            folderName = itiCaptureScreen.folderName,
            mask = itiCaptureScreen.maskType,
            loadBackCamera = if (forceBackCamera) {
                true
            } else {
                itiCaptureScreen.loadBackCamera
            },
            exitDialog = itiCaptureScreen.exitDialog,
            useDesignSystemTheme = itiCaptureScreen.useDesignSystemTheme
        )

    /**
     * confirmationContinue and confirmationRetry map to continueButtonText and retryButtonText.
     * The preview path is supplied by the caller, for example the file of the photo just taken.
     */
    fun mapToConfirmation(confirmationScreen: ConfirmationScreen, previewImagePath: String) =
        CameraViewState.LoadConfirmation(
            screenTitle = confirmationScreen.screenTitle,
            sectionTitle = confirmationScreen.sectionTitle,
            continueButtonText = confirmationScreen.confirmationContinue,
            retryButtonText = confirmationScreen.confirmationRetry,
            previewImagePath = previewImagePath,
            exitDialog = confirmationScreen.exitDialog,
            useDesignSystemTheme = confirmationScreen.useDesignSystemTheme,
            isSelfieScreen = confirmationScreen.isSelfieScreen
        )
}
