/*
 * Covers the Pix payment link at two levels. Injecting PixPaymentDeepLinkActivity through AppGraph
 * is expected to fail with a linkage error inside the activity's subcomponent. Below that, checked
 * validates the link's key with the module's manual-key view model over the app's repository and a
 * PaymentConfirmationTestServer, and returns the first terminal state. A found key is then routed
 * to QrCodePixDetailsActivity through the app's routers, and a failed check's dialog is expected
 * to throw. Each test tears down the graph and the server.
 */
package com.daldadex.iti.features.pixkey.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.di.module.RoutersModule
import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.di.UnifiedDataModule
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity
import com.daldadex.iti.features.pixkey.di.PixKeyModule
import com.daldadex.iti.flows.paymentconfirmation.PaymentConfirmationTestServer
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The Pix payment link: its injection through the app's component stops at sdk-core's TLS pin table; below it, the key check and the app's routes. */
@RunWith(RobolectricTestRunner::class)
class PixPaymentDeepLinkActivityTest {

    private val graph by lazy { AppGraph() }
    private val server = PaymentConfirmationTestServer()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The dict-keys router is built on the payment router, the same pair the routing tests below
     * drive.
     */
    private val router = RoutersModule.provideDictKeysRouter(RoutersModule.providePaymentRouter())

    @After
    fun tearDown() {
        graph.shutdown()
        server.shutdown()
    }

    @Test
    fun `the link's injection through the component stops where the Pix repository meets sdk-core's TLS pin table`() {
        // The URI carries the key in its query and targets the activity class explicitly.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("iti://pix/payment?maria@example.com")).setClass(context, PixPaymentDeepLinkActivity::class.java)

        // Only create is driven, which is enough to reach injection.
        val stop = assertThrows(LinkageError::class.java) { graph.onGraph(Robolectric.buildActivity(PixPaymentDeepLinkActivity::class.java, intent)).create() }

        // A static-initialiser failure shows first as ExceptionInInitializerError and on later use
        // as NoClassDefFoundError, so either is accepted.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        // Class names from every frame along the cause chain, so a frame in a wrapped cause counts
        // too.
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$PixPaymentDeepLinkActivitySubcomponentImpl"))
    }

    /** The link's key checked by the module's view model on the app's Pix repository (on MockWebServer). */
    private fun checked(code: Int, body: String): StateResponse<PixKeyBO>? {
        // The answer is queued before the repository and view model exist, so the single
        // validation request receives it.
        server.answer(code, body)
        val repository = UnifiedDataModule.providePixKeyRepository(server.apiBuilder, AvailableTransferOptionMapper(), PixLimitsMapper(), context)
        val module = PixKeyModule.PixProvidingModule()
        val viewModel = module.providerTransferPixInputKeyManualViewModel(PixKeyValidateUseCase(repository), false, module.providesDDIProvider(context))
        // The key is checked directly, not typed in, so no normalisation step runs before the
        // request.
        viewModel.validatePixKey("maria@example.com")
        // Up to 200 rounds of idling and a 20 ms sleep, about four seconds in all.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            // Any state other than success or error is skipped, and the first terminal one is
            // returned at once.
            viewModel.getState().value?.takeIf { it is StateSuccess || it is StateError }?.let { return it }
            Thread.sleep(20)
        }
        // null means that neither success nor error arrived in time.
        return null
    }

    @Test
    fun `below it, a found key opens its payment details through the app's router`() {
        // The cast fails if the check timed out or ended in error.
        val key = (checked(200, """{"key_name":"maria@example.com","key_type":"EMAIL","owner":{"name":"Maria"}}""") as StateSuccess).data
        // takeRequest with a timeout returns null if nothing arrived within five seconds, so the
        // `!!` turns that into a failure.
        val request = server.server.takeRequest(5, SECONDS)!!
        assertEquals("/pix/keys/validate", request.path)
        assertTrue(request.body.readUtf8().contains("maria@example.com"))

        // A plain Activity gives the router something to start the next screen from.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The owner's name from the answer is passed along with the key.
        router.openKeyDetail(activity, key, false, key.owner?.name)

        // The shadow keeps the intents the activity started, and the next one must target the
        // details screen.
        assertEquals(QrCodePixDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun `a failed check ends in error, whose check-failed dialog stops at the app router's hidden extra names`() {
        // A 500 must end in StateError.
        assertTrue(checked(500, "{}") is StateError)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Showing the check-failed dialog through the router is expected to throw
        // ArrayIndexOutOfBoundsException.
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { ErrorHandler(router).showKeyCheckFailed(activity) }

        // The exception must come from inside a showDialog frame.
        assertTrue(stop.stackTrace.any { it.methodName == "showDialog" })
        // Nothing was started for a result before the exception.
        assertTrue(shadowOf(activity).nextStartedActivityForResult == null)
    }
}
