/*
 * Models the camera flow's three screens (explanation, capture and confirmation) as states a view
 * can render. Each variant carries its own content and hands the sealed parent a fixed set of
 * visibility flags, so a renderer can read those flags without checking which variant it holds.
 */
package com.daldadex.iti.libraries.camera.presentation

import com.daldadex.iti.libraries.camera.presentation.view.Mask

/**
 * Each subclass sets these flags to constants. The close button is shown in all three states, and
 * showTakePhoto is false in all three.
 */
sealed class CameraViewState(
    val showExplained: Boolean,
    val showConfirmation: Boolean,
    val showCaptureButtons: Boolean,
    val showCloseButton: Boolean,
    val showBackButton: Boolean,
    val showTakePhoto: Boolean,
) {
    data class LoadExplanation(
        val screenTitle: Int,
        val image: Int,
        val sectionTitle: Int,
        val description: Int?,
        val continueButtonText: Int,
        val exitDialog: ExitDialog,
        val explanationDialog: ExplanationDialog?,
        val continueExplanationAccessibilityDialog: ExplanationDialog?,
        val useDesignSystemTheme: Boolean?,
    ) : CameraViewState(
        showExplained = true,
        showConfirmation = false,
        showCaptureButtons = false,
        showCloseButton = true,
        showBackButton = false,
        showTakePhoto = false
    )

    /**
     * This is the only state that shows the back button, alongside the capture buttons.
     */
    data class LoadCapture(
        val screenTitle: Int,
        val toggleFlashText: Int,
        val toggleFlashIcon: Int,
        val showSwitchCamera: Boolean,
        val loadBackCamera: Boolean,
        val switchCameraTitleText: Int,
        val switchCameraIcon: Int,
        val mask: Mask,
        val folderName: String,
        val exitDialog: ExitDialog,
        val useDesignSystemTheme: Boolean?,
    ) : CameraViewState(
        showExplained = false,
        showConfirmation = false,
        showCaptureButtons = true,
        showCloseButton = true,
        showBackButton = true,
        showTakePhoto = false
    )

    /**
     * previewImagePath is the one field not copied from screen configuration; the mapper receives
     * it as a separate argument.
     */
    data class LoadConfirmation(
        val screenTitle: Int,
        val sectionTitle: Int,
        val continueButtonText: Int,
        val retryButtonText: Int,
        val previewImagePath: String,
        val exitDialog: ExitDialog,
        val useDesignSystemTheme: Boolean?,
        val isSelfieScreen: Boolean?,
    ) : CameraViewState(
        showExplained = false,
        showConfirmation = true,
        showCaptureButtons = false,
        showCloseButton = true,
        showBackButton = false,
        showTakePhoto = false
    )
}
