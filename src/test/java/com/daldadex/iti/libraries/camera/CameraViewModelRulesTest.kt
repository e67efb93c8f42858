/*
 * Drives the camera view model through its public callbacks and checks the view state and action
 * it exposes after each step. Flows come from a local helper that switches the explanation screen
 * and the camera side. Each test calls start first, because the flow list given there decides
 * which screen the later callbacks act on. The parcel test writes a fully filled CameraFlow into
 * an Android Parcel and reads it back, so any field the flow's parcel code drops makes the
 * equality fail.
 */
package com.daldadex.iti.libraries.camera

import android.os.Parcel
import com.daldadex.iti.libraries.camera.analytics.CameraAdobeTracker
import com.daldadex.iti.libraries.camera.presentation.CaptureScreenAnalytics
import com.daldadex.iti.libraries.camera.presentation.ConfirmationScreenAnalytics
import com.daldadex.iti.libraries.camera.presentation.ExplanationDialog
import com.daldadex.iti.libraries.camera.presentation.ExplanationScreenAnalytics
import com.daldadex.iti.libraries.camera.presentation.ExplanationScreenDialogAnalytics
import com.daldadex.iti.libraries.camera.di.CameraModule
import com.daldadex.iti.libraries.camera.presentation.CameraAction
import com.daldadex.iti.libraries.camera.presentation.CameraActionMapper
import com.daldadex.iti.libraries.camera.presentation.CameraFlow
import com.daldadex.iti.libraries.camera.presentation.CameraViewState
import com.daldadex.iti.libraries.camera.presentation.CameraViewStateMapper
import com.daldadex.iti.libraries.camera.presentation.CaptureScreen
import com.daldadex.iti.libraries.camera.presentation.ConfirmationScreen
import com.daldadex.iti.libraries.camera.presentation.ExitDialog
import com.daldadex.iti.libraries.camera.presentation.ExplanationScreen
import com.daldadex.iti.libraries.camera.presentation.view.ItiCameraView
import com.daldadex.iti.libraries.camera.presentation.view.Mask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraViewModelRulesTest {

    /**
     * One exit dialog shared by every screen of every flow the helper builds; it only carries
     * resource ids.
     */
    private val exitDialog = ExitDialog(R.string.exit_camera_dialog_title, R.string.exit_camera_dialog_subtitle, R.string.exit_camera_dialog_exit, R.string.exit_camera_dialog_back)
    /**
     * JUnit makes a new instance of this class for each test method, so every test gets a fresh
     * view model. It is built through the module's factory with real mappers and a real tracker.
     */
    private val viewModel = CameraModule().createViewModel(CameraViewStateMapper(), CameraActionMapper(), CameraAdobeTracker())

    /**
     * Builds a one-camera flow. withExplanation chooses whether the flow opens on an explanation
     * screen or straight on capture. loadBackCamera is passed through to the capture screen and
     * defaults to the back camera. The identifier becomes the key of that flow's picture path in
     * the Finished action.
     */
    private fun flow(identifier: String, withExplanation: Boolean, loadBackCamera: Boolean = true) = CameraFlow(
        explanationScreen = if (withExplanation) ExplanationScreen(
            R.string.capture_switch_camera, R.string.camera_capture, null, R.string.explanation_camera_dialog_confirm,
            R.drawable.selector_button_background_pink, exitDialog
        ) else null,
        captureScreen = CaptureScreen(false, loadBackCamera, Mask.FACE, R.string.camera_capture, "selfie", ItiCameraView.CaptureQuality.High, exitDialog),
        confirmationScreen = ConfirmationScreen(R.string.camera_back, R.string.camera_close, R.string.exit_camera_dialog_exit, R.string.exit_camera_dialog_back, exitDialog),
        identifier = identifier
    )

    @Test
    fun `confirming moves to the next flow and the last confirmation finishes with each flow's picture`() {
        // Two flows: the first opens on its explanation, and the second skips it and uses the
        // front camera.
        viewModel.start(listOf(flow("FRONT", withExplanation = true), flow("SELFIE", withExplanation = false, loadBackCamera = false)))
        // Leaves the explanation for capture; the path given next is what the first flow's
        // confirmation keeps.
        viewModel.onExplanationContinue()
        viewModel.onCaptureFinished("/front.jpg")
        viewModel.onConfirm()

        // The second flow has no explanation, so it opens on its capture with the front camera.
        assertEquals(false, (viewModel.viewState.value as CameraViewState.LoadCapture).loadBackCamera)
        viewModel.onCaptureFinished("/selfie.jpg")
        viewModel.onConfirm()

        // Finished carries one entry per flow, keyed by identifier. So this second confirm must
        // both record the selfie path and end the list rather than open another flow.
        assertEquals(CameraAction.Finished(mapOf("FRONT" to "/front.jpg", "SELFIE" to "/selfie.jpg")), viewModel.actions.value)
    }

    @Test
    fun `retry goes back to capture and a flash that is on offers turning it off`() {
        viewModel.start(listOf(flow("FRONT", withExplanation = false)))
        viewModel.onCaptureFinished("/front.jpg")
        // Retry from confirmation returns to capture, and before any toggle the flash text is the
        // plain toggle label.
        viewModel.onRetry()
        assertEquals(R.string.capture_toggle_flash, (viewModel.viewState.value as CameraViewState.LoadCapture).toggleFlashText)

        // Turning the flash on swaps both the label and the icon to their turn-off forms.
        viewModel.onToggleFlash(true)

        val capture = viewModel.viewState.value as CameraViewState.LoadCapture
        assertEquals(R.string.capture_turn_off_flash, capture.toggleFlashText)
        assertEquals(R.string.icon_flash_disabled_outline, capture.toggleFlashIcon)
    }

    @Test
    fun `back from capture returns to the explanation, and without one asks to exit before closing`() {
        viewModel.start(listOf(flow("FRONT", withExplanation = true)))
        viewModel.onExplanationContinue()
        // From capture, back returns to the flow's explanation when the flow has one.
        viewModel.onBack()
        assertTrue(viewModel.viewState.value is CameraViewState.LoadExplanation)

        // Starting again on the same view model replaces the earlier flow list, so this flow opens
        // directly on capture.
        viewModel.start(listOf(flow("FRONT", withExplanation = false)))
        // With no explanation to return to, back emits ShowExitDialog instead of closing; only the
        // confirmation turns it into Close.
        viewModel.onBack()
        assertEquals(CameraAction.ShowExitDialog, viewModel.actions.value)
        viewModel.onExitConfirmed()
        assertEquals(CameraAction.Close, viewModel.actions.value)
    }

    @Test
    fun `a camera flow with all its analytics and dialogs comes back whole from a parcel`() {
        // Fills every optional part the helper leaves out: the explanation dialog, the analytics
        // of all three screens, a null theme flag and the selfie flag. This way the parcel round
        // trip covers each of them.
        val full = flow("FRONT", withExplanation = true).let {
            it.copy(
                explanationScreen = it.explanationScreen!!.copy(
                    explanationDialog = ExplanationDialog(R.string.camera_capture, R.string.camera_back, R.string.camera_close,
                        ExplanationScreenDialogAnalytics("Page", "Continue"), true),
                    analytics = ExplanationScreenAnalytics("Page", "Continue", "Close")
                ),
                captureScreen = it.captureScreen.copy(analytics = CaptureScreenAnalytics("Page", "Capture", "Flash", null, "Back")),
                confirmationScreen = it.confirmationScreen.copy(
                    analytics = ConfirmationScreenAnalytics("Page", "Continue", "Close", "Retry"), useDesignSystemTheme = null, isSelfieScreen = true
                )
            )
        }
        val parcel = Parcel.obtain()
        // Flags 0 writes the flow with no special parcelable flags; setDataPosition(0) then
        // rewinds so the read starts at the written object.
        parcel.writeParcelable(full, 0)
        parcel.setDataPosition(0)

        // The equality relies on CameraFlow and its screens comparing by value, as the data
        // classes behind copy do.
        assertEquals(full, parcel.readParcelable<CameraFlow>(CameraFlow::class.java.classLoader))
    }

    @Test
    fun `an empty flow list is refused`() {
        // start needs at least one flow, and an empty list throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { viewModel.start(emptyList()) }
    }
}
