/*
 * Tests the receive screens under a signed-in session, with RxJava's computation and main-thread
 * schedulers replaced by trampoline so chains run on the calling thread. Activities are created
 * through AppGraph.onGraph to get their injection, and two of them are expected to stop inside it,
 * as checked by assertStopsAtNotificationDecoder. ReceiveViewModel runs over ReceiveBelow's answer
 * map, QrCodeValueFragment is clicked inside a host activity and its started intent inspected, and
 * the link model talks to an ItauBackend server.
 */
package br.com.daldadex.it.features.receive

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.R
import br.com.daldadex.it.features.receive.link.LinkModule
import br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity
import br.com.daldadex.it.features.receive.value.QrCodeValueFragment
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import br.com.daldadex.sdk.android.core.SignedInSession
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.features.receive.ReceiveBelow
import com.daldadex.iti.features.receive.assertStopsAtNotificationDecoder
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiveScreenTest {

    /**
     * SignedInSession is a JUnit rule and wraps every test.
     */
    @get:Rule
    val session = SignedInSession()

    /**
     * Kept as a Lazy so tearDown can ask isInitialized and skip shutting down a graph the test
     * never built.
     */
    private val lazyGraph = lazy { AppGraph() }
    private val graph by lazyGraph

    @Before
    fun setUp() {
        // Trampoline runs each task at once on the current thread, so Rx work finishes before the
        // call returns. tearDown resets both plugins so this does not leak into other tests.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ReceiveBelow.signIn()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        if (lazyGraph.isInitialized()) graph.shutdown()
    }

    /**
     * Runs the tasks queued on Robolectric's main looper, such as posted LiveData values.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the receive and sent charge screens stop in their injection, at the in-app notification slice's hidden-string decoder`() {
        // Each check pairs a subcomponent class name with the block that creates the activity
        // through the graph.
        assertStopsAtNotificationDecoder("ReceiveActivitySubcomponentImpl") { graph.onGraph(Robolectric.buildActivity(ReceiveActivity::class.java)).create() }
        assertStopsAtNotificationDecoder("ChargeManagementActivitySubcomponentImpl") {
            // ChargeManagementActivity is built with an empty Intent.
            graph.onGraph(Robolectric.buildActivity(ChargeManagementActivity::class.java, Intent())).create()
        }
    }

    @Test
    fun `the receive screen's model asks the account's QR code`() {
        val below = ReceiveBelow(RuntimeEnvironment.getApplication())
        // The api answers the "info" key with a PIX type and no keys, which the model must turn
        // into a QRCodeType.PIX state.
        below.api.answers["info"] = """{"type":"PIX","keys":[]}"""
        val model = ReceiveViewModel(false, GetQRCodeInfoUseCase(below.receiveRepository), false)

        model.fetchQRCodeInfo()
        idle()

        // Exactly one info request is expected, and its text must contain 12345.
        assertTrue(below.api.requestsOf("info").single().contains("12345"))
        assertEquals(QRCodeType.PIX, (model.qrCodeInfo.value as StateSuccess).data.type)
    }

    @Test
    fun `the value tab, injected by the component, opens the QR code with the value typed`() {
        // setup() takes the host through create, start and resume; commitNow then adds the
        // fragment synchronously, so its views exist at once.
        val host = graph.onGraph(Robolectric.buildActivity(AppCompatActivity::class.java)).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, QrCodeValueFragment()).commitNow()

        // Typed with a decimal comma and read as 10.5. The extra is compared with formatCurrency
        // of 10.5, so the check follows the app's own formatting.
        host.findViewById<EditText>(R.id.qrCodeValueInput).setText("10,50")
        host.findViewById<View>(R.id.qrCodeValueGenerate).performClick()

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(GeneratedQRCodeItiActivity::class.java.name, opened.component!!.className)
        assertEquals(10.5.formatCurrency(), opened.getStringExtra("keyTransferValue"))
        // The value tab must pass a QRCodeInfoBO of type LEGACY.
        assertEquals(QRCodeType.LEGACY, opened.getParcelableExtra<QRCodeInfoBO>("keyQRCodeInfo")!!.type)
    }

    @Test
    fun `the link tab's model asks the app's backend for the value's link`() {
        val backend = ItauBackend()
        // Queued before the model is built, so the server replies with it to the first request.
        backend.answer(200, """{"link":"https://iti.link/abc"}""")
        val model = LinkModule().provideQrCodeViewModel(QrCodeUseCase(backend.repository, backend.gson, false), false)

        model.requestLink("20,00")
        idle()

        // takeRequest returns the first recorded request. It must be a POST to /qrcodes whose JSON
        // body holds amount 20.0 from the typed 20,00.
        val request = backend.server.takeRequest()
        assertEquals("POST /qrcodes", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("\"amount\":20.0"))
        assertEquals("https://iti.link/abc", (model.link.value as StateSuccess).data.link)
        // Reached only when every assertion above has passed.
        backend.shutdown()
    }
}
