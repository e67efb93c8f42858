/*
 * Models each camera-flow screen as one subtype of a sealed state, so a `when` over a
 * CameraViewState can cover every case without an else branch. Each subtype fixes the six shared
 * visibility flags through the base constructor and carries the data its screen needs as its own
 * fields. LoadExplanation is the only subtype that takes a flag from its own data, using
 * showExplanationBackButton for the back button. ExternalCapture and LoadTakePhoto turn every flag
 * off.
 */
package br.com.daldadex.iti.wayout.presentation.wayout

import br.com.daldadex.iti.wayout.presentation.cameraview.MaskType
import br.com.daldadex.iti.wayout.presentation.vo.ExitDialog
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationDialog

/**
 * These flags are read-only and fixed per subtype, so code that only needs to show or hide views
 * can read them without checking which subtype it has.
 */
sealed class CameraViewState(
    val showExplained: Boolean,
    val showConfirmation: Boolean,
    val showCaptureButtons: Boolean,
    val showCloseButton: Boolean,
    val showBackButton: Boolean,
    val showTakePhoto: Boolean,
) {
    data class LoadConfirmation(
        val screenTitle: Int,
        val sectionTitle: Int,
        val continueButtonText: Int,
        val retryButtonText: Int,
        val previewImagePath: String,
        val exitDialog: ExitDialog,
        val useDesignSystemTheme: Boolean?,
        val isSelfieScreen: Boolean?
    ) : CameraViewState(
        showExplained = false, // Can't be in the Explained screen
        showConfirmation = true,
        showCaptureButtons = false,
        showCloseButton = true,
        showBackButton = false,
        showTakePhoto = false // Can't be in the TakePhoto screen
    )

    data class LoadCapture(
        val screenTitle: Int,
        val toggleFlashText: Int,
        val toggleFlashIcon: Int,
        val showSwitchCamera: Boolean,
        val loadBackCamera: Boolean,
        val switchCameraTitleText: Int,
        val switchCameraIcon: Int,
        val mask: MaskType,
        val folderName: String,
        val exitDialog: ExitDialog,
        val useDesignSystemTheme: Boolean?
    ) : CameraViewState(
        showExplained = false, // Can't be in the Explained screen
        showConfirmation = false, // Can't be in the confirmation screen
        showCaptureButtons = true,
        showCloseButton = true,
        showBackButton = true,
        showTakePhoto = false // Can't be in the TakePhoto screen
    )

    /**
     * Explanation is the only state whose back button can vary, for example
     * showExplanationBackButton = false hides it while the close button stays visible.
     */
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
        val showExplanationBackButton: Boolean
    ) : CameraViewState(
        showExplained = true,
        showConfirmation = false, // Can't be in the confirmation screen
        showCaptureButtons = false, // Can't be in the capture screen
        showCloseButton = true,
        showBackButton = showExplanationBackButton,
        showTakePhoto = false // Can't be in the TakePhoto screen
    )

    /**
     * As a singleton object it has no data and every reference to it is equal, so repeated
     * emissions of this state compare as unchanged.
     */
    object ExternalCapture : CameraViewState(
        showExplained = false,
        showConfirmation = false,
        showCaptureButtons = false,
        showCloseButton = false,
        showBackButton = false,
        showTakePhoto = false
    )

    class LoadTakePhoto protected constructor() : CameraViewState(
        false, false, false,
        false, false, false
    ) {
        // Unlike the other states, the title is mutable and outside the constructor, and both
        // equals and hashCode read it; changing it after storing an instance in a hash-based
        // collection changes its hash.
        var screenTitle: Int? = null

        // Equality is decided only by screenTitle, so two instances that both have a null title
        // are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadTakePhoto) return false
            return screenTitle == other.screenTitle
        }

        // A null title hashes to 0, which stays consistent with equals treating two null titles as
        // equal.
        override fun hashCode(): Int = screenTitle?.hashCode() ?: 0

        override fun toString(): String = "LoadTakePhoto(screenTitle=$screenTitle)"
    }
}
