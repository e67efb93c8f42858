/*
 * Tests the notification feature under Robolectric on two paths. The first is the shared
 * NotificationFeature instance, initialised with TestRoutes and the MockWebServer URL, which
 * handles pushes and in-app display. The second is a standalone NotificationRepository whose
 * NotificationService is a Gson Retrofit client on the same server. Tracking tests enqueue one
 * answer and read back the body the repository sent. Storage tests save RemoteMessage data through
 * the repository and read it back by target screen. Each test class instance starts its own
 * server, and stop shuts it down.
 */
package br.com.daldadex.iti.notification

import br.com.daldadex.iti.notification.data.repository.NotificationRepository
import br.com.daldadex.iti.notification.data.service.NotificationService
import br.com.daldadex.iti.notification.domain.entity.ItiNotification
import br.com.daldadex.iti.notification.domain.entity.PushReceptionType
import br.com.daldadex.iti.notification.domain.usecase.PushTrackingUseCase
import br.com.daldadex.iti.notification.init.NotificationFeature
import br.com.daldadex.iti.notification.presentation.notification.NotificationViewModel
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationFeatureTest {

    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val routes = TestRoutes()
    /**
     * getInstance is taken before init runs with the routes and the server's root URL, and that
     * instance serves the push and in-app tests.
     */
    private val feature = NotificationFeature.getInstance(context).also {
        NotificationFeature.init(context, routes, server.url("/").toString())
    }
    /**
     * Its Retrofit is built on the server root with Gson, so the tracking and storage tests reach
     * this server through the repository alone.
     */
    private val repository = NotificationRepository(
        context,
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(NotificationService::class.java)
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Only the data map matters here; the pairs spread into a map, where a repeated key keeps its
     * last value.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("test@gcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun `a received push stops at the hidden name of its type field`() {
        // ItiNotification.fromMessage reads the push type under a hidden key whose data the file holds empty.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            feature.handleMessage(message("_msg" to "Oi", "itaupushid" to "1", "itaupushuser" to "u"))
        }
    }

    @Test
    fun `a screen with no in-app notification kept opens nothing`() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

        // Nothing was saved for "home" in this test, so false means no in-app screen was opened.
        assertFalse(feature.showInAppNotification(activity, "home"))
    }

    @Test
    fun `a push the user opens is tracked as clicked with the backend`() {
        // One enqueued 200 answers the single tracking request. takeRequest below waits up to 5
        // seconds, and its !! fails the test if nothing arrived.
        server.enqueue(MockResponse().setResponseCode(200))
        val notification = ItiNotification("push-9", 12, "user-1", "Oi", null, deliveryId = "delivery-9")

        // first() collects only the first value the flow emits, and runBlocking holds the test
        // thread until then.
        val taken = runBlocking { PushTrackingUseCase(repository).track(notification, PushReceptionType.CLICKED).first() }

        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(taken)
        // CLICKED goes out as the code "CLC", next to the delivery id and push id passed to the
        // constructor.
        assertTrue(body, body.contains("\"tipo_situacao_interacao\":\"CLC\""))
        assertTrue(body, body.contains("\"id_delivery\":\"delivery-9\""))
        assertTrue(body, body.contains("\"id_notificacao_push\":\"push-9\""))
    }

    @Test
    fun `tracking that the backend refuses reports false`() {
        server.enqueue(MockResponse().setResponseCode(500))
        // No deliveryId is given, so the constructor's default applies.
        val notification = ItiNotification("push-9", 12, "user-1", "Oi", null)

        // A 500 makes the flow emit false instead of failing the collection.
        assertFalse(runBlocking { PushTrackingUseCase(repository).track(notification, PushReceptionType.READ).first() })
    }

    @Test
    fun `an in-app push is kept for its target screen until it is cleared`() {
        // The true flag lets the message be kept; its "targetscreen" value "pix" is the key it is
        // read back under.
        repository.saveNotification(message("itaupushid" to "a", "targetscreen" to "pix", "_msg" to "Pix novo"), true)

        assertEquals("Pix novo", repository.getSavedNotification("pix")!!.data["_msg"])
        // A kept notification is only returned for its own screen.
        assertNull(repository.getSavedNotification("home"))
        repository.clearSavedNotification("pix")
        assertNull(repository.getSavedNotification("pix"))
    }

    @Test
    fun `an in-app push without target screen is kept for any screen`() {
        // With no "targetscreen" in the data, it is read back under a null screen.
        repository.saveNotification(message("itaupushid" to "b", "_msg" to "Geral"), true)

        assertEquals("Geral", repository.getSavedNotification(null)!!.data["_msg"])
    }

    @Test
    fun `an in-app push already read, or one that may not show, is not kept`() {
        val read = message("itaupushid" to "c", "targetscreen" to "pix")
        // Marking "c" read first makes the next save of the same message keep nothing. "d" is
        // saved with false, so it is not kept either.
        repository.saveInappRead(read, true)
        repository.saveNotification(read, true)
        repository.saveNotification(message("itaupushid" to "d", "targetscreen" to "home"), false)

        assertNull(repository.getSavedNotification("pix"))
        assertNull(repository.getSavedNotification("home"))
    }

    @Test
    fun `seen dates are kept apart for targeted and general in-app notifications`() {
        repository.saveSeenDate(true, "pix")

        // Only the targeted date was written, so the general one stays at 0L, the value for never
        // seen.
        assertTrue(repository.getSeenDate(true) > 0L)
        assertEquals(0L, repository.getSeenDate(false))
    }

    @Test
    fun `a kept in-app notification stops at the hidden name of the in-app route`() {
        repository.saveNotification(message("itaupushid" to "e", "targetscreen" to "pix", "expirationdate" to "2099-01-01"), true)
        val viewModel = NotificationFeatureKoin.viewModel()

        assertThrows(ArrayIndexOutOfBoundsException::class.java) { viewModel.getInAppNotification("pix") }
    }
}

/** The view model as the feature's Koin gives it to its screens. */
private object NotificationFeatureKoin : br.com.daldadex.iti.notification.presentation.NotificationComponent {
    /**
     * getKoin comes from NotificationComponent. It resolves only after NotificationFeature.init,
     * which the test's feature field runs at construction.
     */
    fun viewModel(): NotificationViewModel = getKoin().get()
}
