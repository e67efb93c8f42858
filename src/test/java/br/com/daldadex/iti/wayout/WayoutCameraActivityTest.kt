/*
 * Runs the wayout camera screen under Robolectric, opened through the routes' createIntent as a
 * caller would, with shadow cameras and a controlled camera permission. Each test starts
 * WayoutFixtures first, then open builds the intent from a list of flows and drives the activity
 * to resumed. The helpers reach into the fragment tagged CAMERA_FRAGMENT_TAG to read and tap
 * views, idling the main looper after each tap. Outcomes come back through the shared opener,
 * whose result map and cancelled flag show what the screen handed over.
 */
package br.com.daldadex.iti.wayout

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.iti.sdk.documentcapture.ItiDocumentCaptureFragment
import br.com.daldadex.iti.wayout.init.Wayout
import br.com.daldadex.iti.wayout.presentation.dialog.ExitCameraDialog
import br.com.daldadex.iti.wayout.presentation.dialog.ExplanationCameraDialog
import br.com.daldadex.iti.wayout.presentation.dialog.PermissionDialog
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationDialog
import br.com.daldadex.iti.wayout.presentation.wayout.CameraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import android.hardware.Camera
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WayoutCameraActivityTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Passed to createIntent in open and read by the assertions after the screen hands back.
     */
    private val opener = WayoutFixtures.Opener(application)

    /**
     * Registers a back camera at id 0 and a front camera at id 1 before building, and grants the
     * camera permission unless grant is false. The isFirstLaunch extra is added on top of the
     * intent that createIntent returns.
     */
    private fun open(flows: List<CameraFlow>, grant: Boolean = true, firstLaunch: Boolean = true): ActivityController<FragmentActivity> {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        if (grant) shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // The activity class comes from the intent's component, so the test never names the camera
        // activity.
        val intent = Wayout.createRoutes().createIntent(opener, ArrayList(flows)).putExtra("isFirstLaunch", firstLaunch)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent
        ).setup()
        // Flushes the work posted during setup, such as fragment transactions, before the caller
        // reads any view.
        idle()
        return controller
    }

    /**
     * Runs only the tasks due at the current clock time; delayed tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast throws if the fragment is missing or of another type, as it would in the permission
     * tests before the grant.
     */
    private fun FragmentActivity.camera() = supportFragmentManager.findFragmentByTag("CAMERA_FRAGMENT_TAG") as CameraFragment
    private fun FragmentActivity.view(id: Int): View = camera().requireView().findViewById(id)
    /**
     * Every tap is followed by idle, so view and fragment changes are applied before the next
     * read.
     */
    private fun FragmentActivity.click(id: Int) { view(id).performClick(); idle() }
    private fun FragmentActivity.text(id: Int) = (view(id) as TextView).text.toString()

    @Test
    fun `the camera screen opens from the routes on the first flow's explanation`() {
        // Its events record screens as "screen:flow:step" and actions as "action:flow:step:label".
        val analytics = WayoutFixtures.start(application)
        val activity = open(listOf(WayoutFixtures.flow("DOC"))).get()

        // A flow with an explanation opens on it, with the confirmation hidden.
        assertEquals(View.VISIBLE, activity.view(R.id.explanationRoot).visibility)
        assertEquals(View.GONE, activity.view(R.id.confirmationRoot).visibility)
        assertEquals("Capture photo", activity.text(R.id.explanationSectionTitle))
        assertEquals("Take front document button", activity.text(R.id.explanationContinueButton))
        // Only the intro screen is reported when the screen opens.
        assertEquals(listOf("screen:DOC:intro"), analytics.events)
    }

    @Test
    fun `a flow is captured, confirmed and its picture handed to the opener, which closes the camera`() {
        val analytics = WayoutFixtures.start(application)
        val controller = open(listOf(WayoutFixtures.flow("DOC")))
        val activity = controller.get()

        // Continue hides the explanation and shows the capture button.
        activity.click(R.id.explanationContinueButton)
        assertEquals(View.GONE, activity.view(R.id.explanationRoot).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.capture).visibility)

        // With the shadow camera, capture leads straight to the confirmation.
        activity.click(R.id.capture)
        assertEquals(View.VISIBLE, activity.view(R.id.confirmationRoot).visibility)
        assertEquals("Exit dialog subtitle", activity.text(R.id.confirmationDescription))

        activity.click(R.id.confirmPictureButton)
        // The result maps each flow's name to a file path, and the file must not be empty.
        val picture = opener.result!!["DOC"]!!
        assertTrue(File(picture).length() > 0)
        // With a single flow, confirming hands the result back and finishes the screen.
        assertTrue(activity.isFinishing)
        // Each step reports its screen and then the tapped action, in order.
        assertEquals(
            listOf(
                "screen:DOC:intro", "action:DOC:intro:Continuar", "screen:DOC:capture",
                "action:DOC:capture:Capturar", "screen:DOC:confirm", "action:DOC:confirm:Continuar"
            ),
            analytics.events
        )
    }

    @Test
    fun `with two flows the confirmation leads to the second flow, and the result holds both pictures`() {
        WayoutFixtures.start(application)
        // Only the second flow is built with withExplanation = false.
        val activity = open(listOf(WayoutFixtures.flow("FRONT"), WayoutFixtures.flow("BACK", withExplanation = false))).get()

        activity.click(R.id.explanationContinueButton)
        activity.click(R.id.capture)
        activity.click(R.id.confirmPictureButton)
        // The result is handed over only after the last flow, so it is still null here.
        assertNull(opener.result)
        // The second flow has no explanation: it starts on the capture.
        assertEquals(View.VISIBLE, activity.view(R.id.confirmationRoot).visibility)

        // Retry goes back from the confirmation to the capture.
        activity.click(R.id.retryButton)
        assertEquals(View.GONE, activity.view(R.id.confirmationRoot).visibility)
        activity.click(R.id.capture)
        // The confirm button takes one tap a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.click(R.id.confirmPictureButton)
        // Both flows' pictures come back in one map, each stored at its own path.
        assertEquals(setOf("FRONT", "BACK"), opener.result!!.keys)
        assertTrue(opener.result!!["FRONT"] != opener.result!!["BACK"])
    }

    @Test
    fun `closing asks first, and leaving tells the opener the flow was cancelled`() {
        WayoutFixtures.start(application)
        val activity = open(listOf(WayoutFixtures.flow("DOC"))).get()

        // The close icon is reached as right_iti_icon inside the explanation header.
        activity.view(R.id.explanationHeader).findViewById<View>(R.id.right_iti_icon).performClick()
        idle()
        // The exit dialog is a child fragment of the camera fragment, not of the activity; single
        // fails if there is none or more than one.
        val dialog = activity.camera().childFragmentManager.fragments.filterIsInstance<ExitCameraDialog>().single()
        val dialogView = dialog.requireView()
        assertEquals("Exit dialog title", dialogView.findViewById<TextView>(R.id.tvExitTitle).text.toString())

        // Leaving sets cancelled on the opener and finishes the screen.
        dialogView.findViewById<Button>(R.id.btnExitDialog).performClick()
        idle()
        assertTrue(opener.cancelled)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `without the camera permission it is asked for, and after refusals the settings dialog shows`() {
        WayoutFixtures.start(application)
        // Denied before open, and grant = false keeps open from granting it.
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA)
        val activity = open(listOf(WayoutFixtures.flow("DOC")), grant = false).get()

        // The screen requests the camera permission alone and adds no camera fragment while it
        // waits.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertNull(activity.supportFragmentManager.findFragmentByTag("CAMERA_FRAGMENT_TAG"))

        // Refused for good: the system would show no prompt, so the dialog leading to settings opens.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // The permission dialog sits on the activity's fragment manager, unlike the exit dialog.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        // Cancelling the permission dialog finishes the screen.
        dialog.requireView().findViewById<Button>(R.id.btnPermissionCancel).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `permission granted at the prompt shows the camera`() {
        WayoutFixtures.start(application)
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA)
        val activity = open(listOf(WayoutFixtures.flow("DOC")), grant = false).get()
        val request = shadowOf(activity).lastRequestedPermission

        // Granted in the shadow first, so any permission check made after the result also sees it
        // granted.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // The camera fragment is added only once the grant arrives.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("CAMERA_FRAGMENT_TAG"))
    }

    @Test
    fun `with the external capture on, a document flow hands the capture to the document capture screen`() {
        // Starts the fixtures with the named feature toggle on.
        WayoutFixtures.start(application, WayoutFixtures.Toggles(setOf("feat_image_capture_enabled")))
        // Not a first launch, and the flow has no explanation.
        val activity = open(listOf(WayoutFixtures.flow("DOC", withExplanation = false)), firstLaunch = false).get()

        // The document capture fragment is added under its own tag.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("EXTERNAL_CAMERA_FRAGMENT_TAG") is ItiDocumentCaptureFragment)
        // A camera fragment may exist, but it must not be resumed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("CAMERA_FRAGMENT_TAG")?.takeIf { it.isResumed })
    }

    @Test
    fun `with accessibility on, continuing shows the screen's accessibility dialog, whose confirm opens the capture`() {
        WayoutFixtures.start(application)
        val flow = WayoutFixtures.flow("DOC")
        val dialogText = ExplanationDialog(R.string.wt_capture_switch_camera, R.string.wt_capture_photo, R.string.wt_exit_dialog_confirm)
        // Swaps only the explanation's accessibility dialog; the !! requires the flow to have an
        // explanation screen, which flow("DOC") has.
        val activity = open(
            listOf(flow.copy(explanationScreen = flow.explanationScreen!!.copy(continueExplanationAccessibilityDialog = dialogText)))
        ).get()

        activity.click(R.id.explanationContinueButton)
        // With the dialog set, continue opens it instead of moving on.
        val dialog = activity.camera().childFragmentManager.fragments.filterIsInstance<ExplanationCameraDialog>().single()
        // The dialog's title shows the first of the three resources.
        assertEquals("Capture switch camera", dialog.requireView().findViewById<TextView>(R.id.tvExplanationTitle).text.toString())

        // Confirming closes the dialog and moves on to the capture, as continue does without the
        // dialog.
        dialog.requireView().findViewById<Button>(R.id.btnConfirm).performClick()
        idle()
        assertEquals(View.GONE, activity.view(R.id.explanationRoot).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.capture).visibility)
    }
}
