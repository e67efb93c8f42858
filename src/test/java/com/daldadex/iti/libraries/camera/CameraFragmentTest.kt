/*
 * Hosts CameraFragment in a FragmentActivity wired through AppGraph, with a shadow back-facing
 * camera. It walks one camera flow through its screens by clicking buttons and checking which root
 * view is visible. The first test goes from explanation to capture to confirmation, and checks
 * that a single picture file is written in the capture screen's folder under filesDir. The second
 * skips the explanation and sends the activity through the background before capturing. The test
 * starts the capture screen directly because there is no explanation screen.
 */
package com.daldadex.iti.libraries.camera

import android.hardware.Camera
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.libraries.camera.presentation.CameraFlow
import com.daldadex.iti.libraries.camera.presentation.CameraFragment
import com.daldadex.iti.libraries.camera.presentation.CaptureScreen
import com.daldadex.iti.libraries.camera.presentation.ConfirmationScreen
import com.daldadex.iti.libraries.camera.presentation.ExitDialog
import com.daldadex.iti.libraries.camera.presentation.ExplanationScreen
import com.daldadex.iti.libraries.camera.presentation.view.ItiCameraView
import com.daldadex.iti.libraries.camera.presentation.view.Mask
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {

    /**
     * One exit dialog model shared by every screen of the flow.
     */
    private val exitDialog = ExitDialog(R.string.exit_camera_dialog_title, R.string.exit_camera_dialog_subtitle, R.string.exit_camera_dialog_exit, R.string.exit_camera_dialog_back)

    /**
     * withExplanation picks whether the flow opens on the explanation screen or straight on
     * capture. "wayout" is the folder under filesDir that the first test lists for the saved
     * picture.
     */
    private fun flow(identifier: String, withExplanation: Boolean) = CameraFlow(
        explanationScreen = if (withExplanation) ExplanationScreen(
            screenTitle = R.string.capture_switch_camera, sectionTitle = R.string.camera_capture,
            continueButtonText = R.string.explanation_camera_dialog_confirm, image = R.drawable.selector_button_background_pink,
            exitDialog = exitDialog
        ) else null,
        captureScreen = CaptureScreen(false, true, Mask.RECTANGLE, R.string.camera_capture, "wayout", ItiCameraView.CaptureQuality.High, exitDialog),
        confirmationScreen = ConfirmationScreen(R.string.camera_back, R.string.camera_close, R.string.exit_camera_dialog_exit, R.string.exit_camera_dialog_back, exitDialog),
        identifier = identifier
    )

    /**
     * Lazy, so the graph is built on first use, in start().
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Before
    fun addBackCamera() {
        // Registers camera 0 as back-facing before each test, so the fragment has a camera to
        // open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    private lateinit var controller: ActivityController<FragmentActivity>

    private fun start(vararg flows: CameraFlow): FragmentActivity {
        // The controller is kept so the second test can run the activity through pause, stop and
        // resume.
        controller = graph.onGraph(Robolectric.buildActivity(FragmentActivity::class.java)).setup()
        val activity = controller.get()
        // commitNow adds the fragment synchronously; the looper idle then runs work the fragment
        // posted.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CameraFragment.newInstance(arrayListOf(*flows))).commitNow()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun FragmentActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the screen walks from explanation to capture, takes a picture and shows it for confirmation`() {
        val activity = start(flow("IDENTIFIER_DOCUMENT", withExplanation = true))

        assertTrue(activity.visible(R.id.explanationRoot))
        assertEquals(activity.getString(R.string.capture_switch_camera), activity.text(R.id.tvExplanationScreenTitle))
        // Continue on the explanation screen switches to the capture screen.
        activity.findViewById<Button>(R.id.btnExplanationContinue).performClick()
        assertTrue(activity.visible(R.id.captureRoot))
        assertEquals(activity.getString(R.string.capture_toggle_flash), activity.text(R.id.btnToggleFlash))

        activity.findViewById<Button>(R.id.btnCapture).performClick()
        // Idling lets the capture finish and the confirmation screen appear.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.visible(R.id.confirmationRoot))
        assertEquals(activity.getString(R.string.camera_back), activity.text(R.id.tvConfirmationTitle))
        // Exactly one file exists in the capture folder after one capture.
        assertEquals(1, File(activity.filesDir, "wayout").listFiles()!!.size)
    }

    @Test
    fun `the camera starts again when the screen comes back from the background`() {
        val activity = start(flow("IDENTIFIER_DOCUMENT", withExplanation = false))

        // Full background round trip: the camera must be started again on resume for the capture
        // below to reach confirmation.
        controller.pause().stop().restart().start().resume()
        activity.findViewById<Button>(R.id.btnCapture).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.visible(R.id.confirmationRoot))
    }
}
