/*
 * Checks how WorkflowParser turns a workflow string into AuthSettings: the JSON workflow, then the
 * client profile body, then the server profile body, joined by "####". Before each test the
 * AuthSettings singleton is cleared, so parseWorkflow fills a fresh instance that the test reads
 * back through getInstance. The tests cover the values copied into settings and the order of
 * algorithm names. They also cover a refused workflow that has already set its status, and a named
 * workflow nested under its name.
 */
package app.auth.settings

import android.content.Context
import com.aware.video.FaceDetectionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkflowParserTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The asset path matters only for the named workflow case; server workflows here carry both
     * profile bodies inline after the separators.
     */
    private val parser = WorkflowParser("workflows/workflows.json")

    @Before
    fun freshSettings() {
        // The default-value assertions depend on this reset, because otherwise settings left by an
        // earlier test would leak in.
        AuthSettings.instance = null
    }

    @Test
    fun `a server workflow sets the capture settings and takes its profiles from the response`() {
        assertTrue(parser.parseWorkflow(context, "$WORKFLOW####<client/>####<server/>", "Server"))

        val settings = AuthSettings.getInstance()
        assertEquals("Server", settings.status)
        assertEquals(FaceDetectionMode.DOMINANT_FACE_BY_SIZE, settings.detectionMode)
        // 0.2 matches face_detection_min_size in WORKFLOW.
        assertEquals(0.2, settings.matchThreshold, 0.0)
        // Profile file names come from the JSON, and the bodies come from the text after each
        // separator: client.xml with <client/>, server.xml with <server/>.
        assertEquals("client.xml", settings.sessionToken)
        assertEquals("<client/>", settings.serverAddress)
        assertEquals("server.xml", settings.modelFileName)
        assertEquals("<server/>", settings.apiKey)
        // Names keep their video_algorithms order; archivedNames matches supported_models, and
        // retryCount 2 matches max_transmitted_frames.
        assertEquals(listOf("A1", "A2"), settings.registeredNames)
        assertEquals(listOf("legacy"), settings.archivedNames)
        assertEquals(2, settings.retryCount)
        // Keys the workflow leaves out keep their defaults.
        assertEquals(75, settings.qualityThreshold)
        assertEquals(1.0f, settings.scaleY, 0f)
    }

    @Test
    fun `threshold algorithms are kept beside the video algorithms`() {
        // Ends with a comma so it can sit in front of the next key and keep the JSON valid.
        val threshold = """"client_algorithms_threshold": [{"algorithm": "B2", "threshold": 10,
            "messages": {"low": "l", "high": "h", "minus1": "m"}}],"""
        // Inserted directly after client_face_events, which WORKFLOW lists first with a trailing
        // comma.
        val workflow = WORKFLOW.replace("\"client_face_events\": [],", "\"client_face_events\": [], $threshold")

        assertTrue(parser.parseWorkflow(context, "$workflow####<client/>####<server/>", "Server"))

        // The threshold algorithm B2 comes first, ahead of A1 and A2, and it also gets its own
        // entry by name.
        assertEquals(listOf("B2", "A1", "A2"), AuthSettings.getInstance().registeredNames)
        assertTrue(AuthSettings.getInstance().entriesByName.containsKey("B2"))
    }

    @Test
    fun `a workflow without a required key is refused after the status is set`() {
        // Removing the whole line, comma included, leaves valid JSON with no face_detection_mode.
        val missingMode = WORKFLOW.replace("\"face_detection_mode\": \"DOMINANT_FACE_BY_SIZE\",", "")

        assertFalse(parser.parseWorkflow(context, "$missingMode####<client/>####<server/>", "Server"))
        assertEquals("Server", AuthSettings.getInstance().status)
        // The mode keeps its default, so the status is written before the missing key is found.
        assertEquals(FaceDetectionMode.LOCKED_FACE_BY_SIZE, AuthSettings.getInstance().detectionMode)
    }

    @Test
    fun `a named workflow stops where its profiles are read from the assets by a hidden class`() {
        assertThrows(ClassNotFoundException::class.java) {
            // The workflow is nested under "Alfa", and the last argument picks it; this path
            // throws ClassNotFoundException.
            parser.parseWorkflow(context, "{\"Alfa\": $WORKFLOW}", "Alfa")
        }
        // The detection mode was already applied before the throw, so a partly filled AuthSettings
        // remains.
        assertEquals(FaceDetectionMode.DOMINANT_FACE_BY_SIZE, AuthSettings.getInstance().detectionMode)
    }

    companion object {
        /**
         * Also used by FaceLivenessTest, which appends the same two profile bodies.
         */
        const val WORKFLOW = """{
            "client_face_events": [],
            "video_algorithms": [{"name": "A1", "threshold": 50}, {"name": "A2"}],
            "face_detection_min_size": 0.2,
            "face_detection_max_size": 0.9,
            "face_detection_granularity": 0.1,
            "face_detection_sensitivity": 0.5,
            "face_detection_mode": "DOMINANT_FACE_BY_SIZE",
            "client_preface_mode": "legacy",
            "client_profile_name": "client.xml",
            "server_profile_name": "server.xml",
            "stream_duration": 0.5,
            "max_transmitted_frames": 2,
            "server_autocapture_minimum_frame_count": 1,
            "evaluation_time_before_collection": 0,
            "compliance_time_before_collection": 0,
            "supported_models": ["legacy"]
        }"""
    }
}
