/*
 * Turns screen configuration objects into the matching CameraViewState variants. Each map method
 * copies its screen's fields across and adds only what that configuration lacks: flash labels from
 * the current flash state, a forced back camera, or the captured image path.
 */
package com.daldadex.iti.libraries.camera.presentation

import com.daldadex.iti.libraries.camera.R
import javax.inject.Inject

class CameraViewStateMapper @Inject constructor() {

    /**
     * Copies every field one to one, so no value is derived here.
     */
    fun mapExplanation(explanationScreen: ExplanationScreen): CameraViewState.LoadExplanation {
        return with(explanationScreen) {
            CameraViewState.LoadExplanation(
                screenTitle = screenTitle,
                image = image,
                sectionTitle = sectionTitle,
                description = description,
                continueButtonText = continueButtonText,
                exitDialog = exitDialog,
                explanationDialog = explanationDialog,
                continueExplanationAccessibilityDialog = continueExplanationAccessibilityDialog,
                useDesignSystemTheme = useDesignSystemTheme
            )
        }
    }

    /**
     * The isFlashOn flag only picks resources. When it is true, capture_turn_off_flash and
     * icon_flash_disabled_outline are used; otherwise capture_toggle_flash and
     * icon_flash_enabled_outline are used. The switch-camera text and icon are the same fixed
     * resources every time.
     */
    fun mapCapture(
        captureScreen: CaptureScreen,
        isFlashOn: Boolean,
        forceBackCamera: Boolean = false,
    ): CameraViewState.LoadCapture {
        // forceBackCamera can only turn loadBackCamera on. With forceBackCamera true the result is
        // true whatever the screen says, and with it false the screen's own loadBackCamera value
        // passes through.
        return with(captureScreen) {
            CameraViewState.LoadCapture(
                screenTitle = screenTitle,
                toggleFlashText = if (isFlashOn) R.string.capture_turn_off_flash else R.string.capture_toggle_flash,
                toggleFlashIcon = if (isFlashOn) R.string.icon_flash_disabled_outline else R.string.icon_flash_enabled_outline,
                showSwitchCamera = showSwitchCamera,
                loadBackCamera = if (forceBackCamera) forceBackCamera else captureScreen.loadBackCamera,
                switchCameraTitleText = R.string.capture_switch_camera,
                switchCameraIcon = R.string.icon_reload,
                mask = mask,
                folderName = folderName,
                exitDialog = exitDialog,
                useDesignSystemTheme = useDesignSystemTheme
            )
        }
    }

    /**
     * The confirmationContinue and confirmationRetry fields become continueButtonText and
     * retryButtonText, and the preview path comes from the caller.
     */
    fun mapConfirmation(
        confirmationScreen: ConfirmationScreen,
        previewImagePath: String
    ): CameraViewState.LoadConfirmation {
        return with(confirmationScreen) {
            CameraViewState.LoadConfirmation(
                screenTitle = screenTitle,
                sectionTitle = sectionTitle,
                continueButtonText = confirmationContinue,
                retryButtonText = confirmationRetry,
                previewImagePath = previewImagePath,
                exitDialog = exitDialog,
                useDesignSystemTheme = useDesignSystemTheme,
                isSelfieScreen = isSelfieScreen
            )
        }
    }
}
