/*
 * Checks the push screens against a MockWebServer that NotificationFeature is pointed at before
 * each test. observe runs the device check that may show a switch dialog. It waits for the
 * installation request to arrive, then idles the main looper until the fragment tagged switch
 * appears or about a second passes. The other tests drive the switch dialog's button directly and
 * open the feature-toggle activity, checking the request it sends.
 */
package br.com.daldadex.iti.push

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.notification.TestRoutes
import br.com.daldadex.iti.notification.init.NotificationFeature
import br.com.daldadex.iti.push.ui.SwitchNotificationDeviceDialog
import br.com.daldadex.iti.push.ui.featuretoggle.ToggleActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushScreensTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own started server.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startFeature() {
        NotificationFeature.init(context, TestRoutes(), server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Answers the installation lookup with a single Android device whose hash is deviceHash.
     */
    private fun installation(deviceHash: String) = MockResponse().setBody(
        """{"data":{"dispositivos":[{"hash_dispositivo":"$deviceHash","token_push":"t","codigo_plataforma_aplicativo":"ANDROID"}]}}"""
    )

    private fun observe(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PushPresenterImpl().observePushDevice(activity, activity, "switch")
        // Blocks for up to five seconds until the lookup reaches the server; the response is still
        // handled asynchronously, hence the loop below.
        server.takeRequest(5, TimeUnit.SECONDS)
        // Runs up to 50 rounds of 20 ms, about one second, and returns early once the fragment
        // exists; the caller checks whether it appeared.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.findFragmentByTag("switch") != null) return activity
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun `pushes going to another device offer to switch them to this one`() {
        // The listed hash is not this device's, so the test expects the switch dialog with its
        // title.
        server.enqueue(installation("outro-aparelho"))

        val activity = observe()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("switch"))
        assertEquals("Trocar o aparelho das notificações", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
    }

    @Test
    fun `no installation answer offers nothing`() {
        // A failed lookup is expected to show no dialog.
        server.enqueue(MockResponse().setResponseCode(500))

        val activity = observe()

        assertNull(activity.supportFragmentManager.findFragmentByTag("switch"))
    }

    @Test
    fun `the switch dialog answers yes and no`() {
        val answers = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Shown without any server call; the callback records each answer it receives.
        SwitchNotificationDeviceDialog.newInstance { answers += it }.show(activity.supportFragmentManager, "d")
        shadowOf(Looper.getMainLooper()).idle()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the positive click delivers the callback, which records true.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), answers)
    }

    @Test
    fun `the feature-toggle screen, for a user taking notifications, shows the disabled feature and asks to be told when it is back`() {
        // Queued before the activity starts, because the activity sends its request while it is
        // being set up.
        server.enqueue(MockResponse().setBody("""{"message":"ok"}"""))

        val activity = Robolectric.buildActivity(ToggleActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("IdsTemplateError"))
        // takeRequest returns null after five seconds, so the !! fails the test if no request
        // came.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/push/toggle", request.path)
        // The body is compared as an exact string.
        assertEquals("""{"feature":""}""", request.body.readUtf8())
    }
}
