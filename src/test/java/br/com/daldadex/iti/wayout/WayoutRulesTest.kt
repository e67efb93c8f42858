/*
 * Robolectric tests that pin the rules of CameraViewModel: how start picks the first state, how
 * handleBack moves between explanation, capture and confirmation, how confirmed pictures fill the
 * result map, when the accessibility dialog opens, the flash labels, and whether flows survive an
 * Intent parcel. Each test drives one view model built from real mappers, a WayoutTracker over the
 * recording Analytics, and the mutable Toggles. It then reads viewState and actions, which hold
 * only their latest value. Tests call start again to begin a new flow list on the same view model.
 */
package br.com.daldadex.iti.wayout

import android.content.Intent
import android.os.Parcel
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationDialog
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreenDialogAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ExternalCaptureScreen
import br.com.daldadex.iti.wayout.presentation.vo.ItiCaptureScreen
import br.com.daldadex.iti.wayout.presentation.wayout.CameraAction
import br.com.daldadex.iti.wayout.presentation.wayout.CameraActionMapper
import br.com.daldadex.iti.wayout.presentation.wayout.CameraViewModel
import br.com.daldadex.iti.wayout.presentation.wayout.CameraViewState
import br.com.daldadex.iti.wayout.presentation.wayout.CameraViewStateMapper
import br.com.daldadex.iti.wayout.init.Wayout
import br.com.daldadex.iti.wayout.tracker.WayoutTracker
import io.fotoapparat.characteristic.LensPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WayoutRulesTest {

    /**
     * The tracker writes here, so events from every start in a test build up in one list.
     */
    private val analytics = WayoutFixtures.Analytics()
    /**
     * The view model reads this same instance, so setting enabled in a test changes its toggle
     * checks.
     */
    private val toggles = WayoutFixtures.Toggles()
    private val viewModel = CameraViewModel(CameraViewStateMapper(), CameraActionMapper(), WayoutTracker(analytics), toggles)

    /**
     * Tests that need the accessibility dialog add it to an explanation screen by copy. Its
     * tracked page DOC:dialog yields the event action:DOC:dialog:Entendi.
     */
    private val accessibilityDialog = ExplanationDialog(
        R.string.wt_capture_photo, R.string.wt_exit_dialog_subtitle, R.string.wt_exit_dialog_confirm,
        ExplanationScreenDialogAnalytics("DOC:dialog", "Entendi")
    )

    @Test
    fun `an empty flow list is refused`() {
        // runCatching keeps the exception so its type can be checked: an empty list must fail with
        // IllegalArgumentException.
        val error = runCatching { viewModel.start(emptyList(), false) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun `the external capture toggle moves every flow but the selfie to the external capture, outside loan flows`() {
        // Turns on only the external capture feature; it stays on for the rest of this test.
        toggles.enabled = setOf("feat_image_capture_enabled")
        val selfie = WayoutFixtures.flow("IDENTIFIER_SELFIE", withExplanation = false)
        val document = WayoutFixtures.flow("DOC", withExplanation = false)

        // The state follows the first flow in the list. A document first gives ExternalCapture,
        // while the selfie first keeps the built-in capture. In a loan flow even a document keeps
        // the built-in capture.
        viewModel.start(listOf(document, selfie), isLoanFlow = false)
        assertEquals(CameraViewState.ExternalCapture, viewModel.viewState.value)

        viewModel.start(listOf(selfie, document), isLoanFlow = false)
        assertTrue(viewModel.viewState.value is CameraViewState.LoadCapture)

        viewModel.start(listOf(document), isLoanFlow = true)
        assertTrue(viewModel.viewState.value is CameraViewState.LoadCapture)
    }

    @Test
    fun `back leaves from the first explanation only when it shows a back button, else it asks to close`() {
        // With showBackButton true, back on the first explanation emits Back; with the default
        // false it emits Close.
        viewModel.start(listOf(WayoutFixtures.flow("DOC", showBackButton = true)), false)
        viewModel.handleBack(false)
        assertEquals(CameraAction.Back, viewModel.actions.value)

        viewModel.start(listOf(WayoutFixtures.flow("DOC")), false)
        viewModel.handleBack(false)
        assertEquals(CameraAction.Close, viewModel.actions.value)

        // From the capture back is the explanation, from the confirmation the capture.
        viewModel.onExplanationContinue(false, false)
        viewModel.handleBack(false)
        assertTrue(viewModel.viewState.value is CameraViewState.LoadExplanation)
        viewModel.onExplanationContinue(false, false)
        // A ready preview moves the capture to the confirmation, so the back that follows lands on
        // the capture.
        viewModel.onPreviewReady("/pictures/1.jpg")
        viewModel.handleBack(false)
        assertTrue(viewModel.viewState.value is CameraViewState.LoadCapture)
    }

    @Test
    fun `back from the capture of a flow without an explanation leaves the flow`() {
        // Without an explanation the capture is the first screen, so back emits Back instead of
        // returning to an explanation.
        viewModel.start(listOf(WayoutFixtures.flow("DOC", withExplanation = false)), false)
        viewModel.handleBack(false)
        assertEquals(CameraAction.Back, viewModel.actions.value)
    }

    @Test
    fun `a picture already given for one flow does not complete the next one`() {
        // Trace: FRONT gets /pictures/1.jpg and is confirmed. Giving BACK the same path and
        // confirming emits no Finish. The new path /pictures/2.jpg does, and the map holds each
        // identifier with its own path.
        viewModel.start(listOf(WayoutFixtures.flow("FRONT"), WayoutFixtures.flow("BACK")), false)
        viewModel.onPreviewReady("/pictures/1.jpg")
        viewModel.onConfirmClick()
        viewModel.onPreviewReady("/pictures/1.jpg")
        viewModel.onConfirmClick()
        assertTrue(viewModel.actions.value !is CameraAction.Finish)

        viewModel.onPreviewReady("/pictures/2.jpg")
        viewModel.onConfirmClick()
        assertEquals(
            CameraAction.Finish(mapOf("FRONT" to "/pictures/1.jpg", "BACK" to "/pictures/2.jpg")),
            viewModel.actions.value
        )
    }

    @Test
    fun `continuing opens the accessibility dialog only when accessibility is on and the screen has one`() {
        // explanationScreen!! holds because this flow is built with an explanation.
        val flow = WayoutFixtures.flow("DOC")
        val withDialog = flow.copy(
            explanationScreen = flow.explanationScreen!!.copy(continueExplanationAccessibilityDialog = accessibilityDialog)
        )
        viewModel.start(listOf(withDialog), false)
        // A null accessibility flag goes straight to the capture, even though the screen has a
        // dialog.
        viewModel.onExplanationContinue(false, null)
        assertTrue(viewModel.viewState.value is CameraViewState.LoadCapture)

        viewModel.start(listOf(withDialog), false)
        // With accessibility true the state stays on the explanation and OpenAccessibilityDialog
        // is emitted. Dismissing the dialog then moves to the capture and tracks its Entendi
        // action.
        viewModel.onExplanationContinue(false, true)
        assertEquals(CameraAction.OpenAccessibilityDialog, viewModel.actions.value)
        assertTrue(viewModel.viewState.value is CameraViewState.LoadExplanation)
        viewModel.onExplanationDialogDismissed(false)
        assertTrue(viewModel.viewState.value is CameraViewState.LoadCapture)
        assertTrue("action:DOC:dialog:Entendi" in analytics.events)

        // The front document's explanation first shows the take-photo step.
        val front = flow.copy(
            explanationScreen = flow.explanationScreen!!.copy(sectionTitle = R.string.wt_loan_wayout_section_document_front_camera_title)
        )
        viewModel.start(listOf(front), false)
        // observeForever first delivers the value actions already holds from earlier in this test.
        // That makes actions[1] the first action emitted by onExplanationContinue.
        val actions = mutableListOf<CameraAction>()
        viewModel.actions.observeForever { actions += it }
        viewModel.onExplanationContinue(false, false)
        assertEquals(CameraAction.TakePhotoFrontDocument, actions[1])
    }

    @Test
    fun `the flash label tells what the next tap does, and retrying keeps the back camera`() {
        viewModel.start(listOf(WayoutFixtures.flow("DOC", withExplanation = false)), false)
        // onCaptureFinished(true) turns the flash on, so the label offers to turn it off; false
        // brings back the toggle label. Each tap tracks the capture's Flash action.
        viewModel.onCaptureFinished(true)
        assertEquals(CameraAction.ToggleFlash(R.string.wt_icon_flash_disabled_outline, R.string.wt_capture_turn_off_flash), viewModel.actions.value)
        viewModel.onCaptureFinished(false)
        assertEquals(CameraAction.ToggleFlash(R.string.wt_icon_flash_enabled_outline, R.string.wt_capture_toggle_flash), viewModel.actions.value)
        assertTrue("action:DOC:capture:Flash" in analytics.events)

        val front = WayoutFixtures.flow("SELFIE", withExplanation = false)
        // This flow asks for the front camera. After showCaptureState with LensPosition.Back the
        // state still loads the back camera, so the lens passed in wins over the flow's
        // loadBackCamera.
        val frontCamera = front.copy(captureScreen = (front.captureScreen as ItiCaptureScreen).copy(loadBackCamera = false))
        viewModel.start(listOf(frontCamera), false)
        viewModel.showCaptureState(false, LensPosition.Back)
        assertEquals(true, (viewModel.viewState.value as CameraViewState.LoadCapture).loadBackCamera)
    }

    @Test
    fun `the flows survive the intent's parcel, absent and false values kept apart`() {
        val flow = WayoutFixtures.flow("DOC")
        // The nulls and the true back button check that nullable fields come back as null, not as
        // false or a default. The second flow carries an ExternalCaptureScreen under identifier
        // EXT.
        val explanation = flow.explanationScreen!!.copy(
            description = null, explanationDialog = accessibilityDialog.copy(useDesignSystemTheme = null),
            useDesignSystemTheme = null, showBackButton = true
        )
        val flows = arrayListOf(
            flow.copy(explanationScreen = explanation),
            flow.copy(captureScreen = ExternalCaptureScreen(null), identifier = "EXT")
        )
        // Writing the whole Intent and reading it back from position 0 sends the flows through
        // their Parcelable code, as a real start would.
        val parcel = Parcel.obtain()
        Intent().putParcelableArrayListExtra("cameraFlowList", flows).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // The extras need a class loader that can find the CameraFlow classes before the list is
        // unparcelled. The comparison that follows checks every field of each flow.
        read.setExtrasClassLoader(CameraFlow::class.java.classLoader)

        assertEquals(flows, read.getParcelableArrayListExtra<CameraFlow>("cameraFlowList"))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `the camera screen refuses to start without its flows`() {
        // Initializes Wayout and grants the camera permission first, so the failure checked is the
        // one about the flow list.
        WayoutFixtures.start(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // The activity is internal to the part: it is named as the routes' intent names it.
        val activity = Class.forName(Wayout.createRoutes().createIntent(RuntimeEnvironment.getApplication(), arrayListOf()).component!!.className)
        // buildActivity given only a class starts the activity with an Intent that has no extras.
        // cameraFlowList is therefore absent, and setup fails with that message.
        val error = runCatching { Robolectric.buildActivity(activity as Class<android.app.Activity>).setup() }.exceptionOrNull()
        assertEquals("cameraFlowList is null", error?.message)
    }
}
