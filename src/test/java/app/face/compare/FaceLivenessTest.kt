/*
 * Drives the liveness API, its controller, the capture session and the camera previews under
 * Robolectric, with permissions and cameras provided through shadows. Before each test the four
 * settings singletons are cleared and the preface model is reset to "legacy", the model listed in
 * the workflow's supported_models. boundApi sets the workflow and callbacks, and startedSession
 * prepares the session's external camera. frame feeds one NV21 frame through collect and then
 * process. Failures are checked by the FaceLivenessException error code that code() extracts.
 */
package app.face.compare

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.auth.settings.AuthSettings
import app.auth.settings.ConfigHolder
import app.auth.settings.FaceCaptureSession
import app.auth.settings.LivenessSettings
import app.auth.settings.WorkflowParserTest
import app.camera.preview.Camera2Preview
import app.camera.preview.CameraPreview
import com.aware.face_liveness.api.FaceLiveness
import com.aware.face_liveness.api.FaceLiveness.InitializationError
import com.aware.face_liveness.api.exceptions.FaceLivenessException
import com.aware.face_liveness.api.exceptions.FaceLivenessException.ErrorCode
import com.aware.face_liveness.api.interfaces.DevicePositionCallback
import com.aware.face_liveness.api.interfaces.FeedbackCallback
import com.aware.face_liveness.api.interfaces.WorkflowStateCallback
import com.aware.face_liveness.api.interfaces.WorkflowStateCallback.WorkflowState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.function.ThrowingRunnable
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.security.KeyPairGenerator
import java.time.Duration
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FaceLivenessTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The activity is built through setup so it can host the controller's views.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Every WorkflowState reported by boundApi's callback, in arrival order; the capture tests
     * check the first and last.
     */
    private val states = mutableListOf<WorkflowState>()

    @Before
    fun freshSingletons() {
        AuthSettings.instance = null
        LivenessSettings.instance = null
        FaceCaptureSession.instance = null
        ConfigHolder.instance = null
        // This is a static property, so it outlives a test and must be reset; the workflow test
        // changes it.
        FaceLivenessImpl.setStaticProperty(FaceLiveness.StaticPropertyTag.PREFACE_MODEL, "legacy")
    }

    @Test
    fun `a capture runs from the controller to the video result, whose server package stops at a hidden name`() {
        // The order is bind, parent frame, then onCreateView; the controller test shows
        // onCreateView without a bound api fails with ApiNotBound.
        val api = boundApi()
        val controller = LivenessController(activity)
        controller.bindApi(api, activity)
        controller.setParentFrame(FrameLayout(activity))
        controller.onCreateView(activity)
        val session = startedSession()
        // Robolectric's camera stands in for the device; stopping the capture stops the session through it.
        (controller.imageSource as CameraPreview).camera = Camera.open(1)

        // NV21 at 640×480 is 307200 luma bytes plus half that again for chroma, 460800 bytes in
        // all; 128 is mid grey.
        val grey = ByteArray(640 * 480 * 3 / 2) { 128.toByte() }
        repeat(2) { frame(session, grey) }
        // Advances the main looper by 500 ms so work posted during the first frames runs before
        // the rest arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        repeat(3) { frame(session, grey) }

        val video = JSONObject(api.getVideoJson()).getJSONObject("video")
        // Only 2 of the 5 frames are kept, because startedSession sets requiredFrameCount from
        // retryCount, which is 2 here.
        assertEquals(2, video.getJSONArray("frames").length())
        assertEquals(640, video.getJSONArray("frames").getJSONObject(0).getInt("width"))
        assertEquals(WorkflowState.DEVICE_IN_POSITION, states.first())
        assertEquals(WorkflowState.COMPLETE, states.last())

        // A real 2048-bit RSA public key in Base64 X.509 form, so the key itself is well formed.
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public
        assertEquals(ErrorCode.CouldNotCreateServerPackage, code {
            api.createEncryptedPackage(FaceLiveness.EncryptionType.RSA_AES_256_CBC, Base64.getEncoder().encodeToString(key.encoded))
        })
        // An AES_256_CBC request is refused with InvalidEncryptionType.
        assertEquals(ErrorCode.InvalidEncryptionType, code { api.createEncryptedPackage(FaceLiveness.EncryptionType.AES_256_CBC, "k") })
    }

    @Test
    fun `a capture that keeps its image completes when the image cannot be encoded`() {
        val api = boundApi()
        // Overrides the false that boundApi sets, yet the capture still ends in COMPLETE.
        api.setBooleanProperty(FaceLiveness.PropertyTag.CAPTURE_IMAGE, true)
        val controller = LivenessController(activity)
        controller.bindApi(api, activity)
        controller.setParentFrame(FrameLayout(activity))
        controller.onCreateView(activity)
        val session = startedSession()
        (controller.imageSource as CameraPreview).camera = Camera.open(1)

        val grey = ByteArray(640 * 480 * 3 / 2) { 128.toByte() }
        repeat(2) { frame(session, grey) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        repeat(3) { frame(session, grey) }

        assertEquals(WorkflowState.COMPLETE, states.last())
    }

    @Test
    fun `initializing stops at the hidden model name, and behind it the face engine refuses its licence`() {
        val api = FaceLivenessImpl(context)
        val results = LinkedBlockingQueue<InitializationError>()
        val presenter = FaceLiveness.LivenessInitializaionPresenter { results.put(it) }

        // initialize throws synchronously; running InitTask directly gets past that point and
        // reports through the presenter.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { api.initialize(presenter) }

        api.InitTask(presenter).run()
        // poll waits up to 5 seconds for an asynchronous report; an empty queue would return null
        // and fail.
        assertEquals(InitializationError.LICENSE_EXPIRATION_ERROR, results.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun `the workflow needs the camera permission and a face model it supports`() {
        val api = FaceLivenessImpl(context)
        // With no camera permission granted, the workflow is refused with this code first.
        assertEquals(ErrorCode.InsufficientCameraPermission, code { api.setWorkflow(context, serverWorkflow(), null) })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A preface model outside supported_models makes the workflow invalid.
        FaceLivenessImpl.setStaticProperty(FaceLiveness.StaticPropertyTag.PREFACE_MODEL, "other.ert")
        assertEquals(ErrorCode.WorkflowInvalid, code { api.setWorkflow(context, serverWorkflow(), null) })

        FaceLivenessImpl.setStaticProperty(FaceLiveness.StaticPropertyTag.PREFACE_MODEL, "legacy")
        // The override JSON sets security_level 80, read back as seedValue 80.0, and
        // detection_sensitivity 150, read back as fallbackValue 21.0.
        api.setWorkflow(context, serverWorkflow(), """{"workflow": {"security_level": 80, "detection_sensitivity": 150}}""")
        assertEquals(80.0, AuthSettings.getInstance().seedValue, 0.0)
        assertEquals(21.0, AuthSettings.getInstance().fallbackValue, 0.0)
    }

    @Test
    fun `the controller needs a bound api with both callbacks, a workflow and a camera`() {
        val controller = LivenessController(activity)
        val api = FaceLivenessImpl(context)
        // The controller checks run in this order: api bound, feedback callback, workflow state
        // callback, then workflow status.
        assertEquals(ErrorCode.ApiNotBound, code { controller.onCreateView(activity) })
        assertEquals(ErrorCode.FeedbackCallbackNotSet, code { controller.bindApi(api, activity) })
        api.feedbackCallback = FeedbackCallback { }
        assertEquals(ErrorCode.WorkflowStateCallbackNotSet, code { controller.bindApi(api, activity) })
        api.workflowCallback = WorkflowStateCallback { _, _ -> }
        assertEquals(ErrorCode.WorkflowInvalid, code { controller.bindApi(api, activity) })

        // Setting the status directly is enough to pass the workflow check.
        AuthSettings.getInstance().status = "Server"
        controller.bindApi(api, activity)
        // Binding now succeeds, and creating the view fails with CameraInUse on this device setup.
        assertEquals(ErrorCode.CameraInUse, code { controller.onCreateView(activity) })
    }

    @Test
    fun `destroying the controller with its camera open releases the camera`() {
        val api = boundApi()
        val controller = LivenessController(activity)
        controller.bindApi(api, activity)
        controller.setParentFrame(FrameLayout(activity))
        controller.onCreateView(activity)
        val preview = controller.imageSource as CameraPreview
        preview.camera = Camera.open(1)
        // Gives onDestroy a camera thread that shares the preview's camera lock.
        preview.cameraThread = preview.CameraThread("camera", preview.cameraLock)

        controller.onDestroy()

        // After destroy the field is null, so the camera was released and dropped.
        assertNull(preview.camera)
    }

    @Test
    fun `the camera2 preview takes each frame from its reader while capture is off`() {
        val preview = Camera2Preview(context)
        val reader = ImageReader.newInstance(640, 480, ImageFormat.YUV_420_888, 2)
        preview.imageReader = reader
        // Opened beforehand so the listener does not wait for a frame.
        preview.frameReady.open()
        reader.setOnImageAvailableListener(preview, Handler(Looper.getMainLooper()))

        // Locking and posting a blank canvas queues one image in the reader's surface.
        reader.surface.unlockCanvasAndPost(reader.surface.lockCanvas(null))
        shadowOf(Looper.getMainLooper()).idle()

        // A null here means the preview's listener already took and closed the queued image.
        assertNull(reader.acquireNextImage())
    }

    /** An api with its workflow set and its callbacks, on a device with a back (0) and a front (1) camera. */
    private fun boundApi(): FaceLivenessImpl {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Id 0 is back-facing and id 1 is front-facing; the tests open id 1.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val api = FaceLivenessImpl(context)
        // Completing without the captured image: that image needs the face engine, whose licence is refused.
        api.setBooleanProperty(FaceLiveness.PropertyTag.CAPTURE_IMAGE, false)
        // null means no override JSON for the workflow.
        api.setWorkflow(context, serverWorkflow(), null)
        api.workflowCallback = WorkflowStateCallback { state, _ -> states += state }
        api.feedbackCallback = FeedbackCallback { }
        api.devicePositionCallback = DevicePositionCallback { }
        return api
    }

    /**
     * The session's camera set up as startPreview does after its profile step, which needs the face
     * engine: the tests begin behind that licence check.
     */
    private fun startedSession(): FaceCaptureSession {
        val session = FaceCaptureSession.getInstance()
        // 640×480 matches the size of the frames that frame() sends.
        val config = session.videoJni.createExternalCameraConfig().apply { addResolution(640, 480) }
        session.externalCamera = session.videoJni.createExternalCameraFromConfig(config).apply {
            // The same client profile body that serverWorkflow carries.
            readAutocaptureProfile("<client/>".toByteArray())
            startPreview()
        }
        // retryCount is 2 from the workflow, so this many frames complete a capture.
        session.requiredFrameCount = AuthSettings.getInstance().retryCount
        // The reset comes before the feedback lock opens and running is set, so frames start from
        // an empty capture.
        session.resetCapture()
        session.feedbackLock.open()
        session.running.set(true)
        return session
    }

    /** One preview frame, handed on as the camera preview does: collected, then analysed. */
    private fun frame(session: FaceCaptureSession, nv21: ByteArray) {
        // Collection comes before analysis, as in the preview path.
        session.collectFrame(nv21, context, 640, 480)
        session.processFrame(nv21, 640, 480, context)
    }

    private fun serverWorkflow() = "${WorkflowParserTest.WORKFLOW}####<client/>####<server/>"

    /**
     * assertThrows returns the thrown exception, so only its code is compared.
     */
    private fun code(call: ThrowingRunnable): ErrorCode =
        assertThrows(FaceLivenessException::class.java, call).errorCode
}
