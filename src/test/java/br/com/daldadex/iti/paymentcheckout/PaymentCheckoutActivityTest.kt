/*
 * Starts PaymentCheckoutActivity from the checkout intent built by the feature's routes and
 * inspects the fragments it shows. The first test follows the credentials load to the error screen
 * and then cancels it. The second shows PaymentCheckoutErrorScreen twice under one tag. Both tests
 * read the recorders of PaymentCheckoutTestFeature, whose MockWebServer also counts incoming
 * requests.
 */
package br.com.daldadex.iti.paymentcheckout

import br.com.daldadex.iti.paymentcheckout.PaymentCheckoutTestFeature.Companion.idle
import br.com.daldadex.iti.paymentcheckout.core.customviews.errorscreen.PaymentCheckoutErrorScreen
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutActivity
import com.daldadex.ids.components.IdsTemplateError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentCheckoutActivityTest {

    private val feature = PaymentCheckoutTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * A minimal Pix key payment of 25.0 to Ana's email key, used only to build the checkout
     * intent.
     */
    private val params = PaymentCheckoutParameters(
        amount = 25.0,
        destinationHolder = DestinationHolder(name = "Ana", key = PixKey(PixKey.KeyType.EMAIL, "ana@iti.com")),
        entryMode = EntryMode.DIGI_PIX_KEY
    )

    @Test
    fun `the checkout's credentials call stops at its hidden platform header and shows the unexpected error`() {
        val intent = PaymentCheckoutFeature.createRoutes()
            .createCheckoutIntent(RuntimeEnvironment.getApplication(), params)
        val activity = Robolectric.buildActivity(PaymentCheckoutActivity::class.java, intent).setup().get()
        idle()

        // No request reaches the mock server. Even so, the test expects an IdsTemplateError under
        // the message screen tag and a recorded credentials error event.
        assertEquals(0, feature.server.requestCount)
        val error = activity.supportFragmentManager
            .findFragmentByTag(PaymentCheckoutActivity.getMessageScreenTag())
        assertTrue(error is IdsTemplateError)
        assertEquals(listOf("ErroAoCarregarCredenciais/PagarPessoas/Credenciais"), feature.events)

        (error as IdsTemplateError).dialog!!.cancel()
        // Cancelling the error dialog is expected to finish the activity and call openCompletion,
        // which is recorded as completion. The !! above throws if the fragment has no dialog.
        idle()

        assertTrue(activity.isFinishing)
        assertEquals(listOf("completion"), feature.routes)
    }

    @Test
    fun `two error screens shown at once under one tag show a single screen`() {
        val intent = PaymentCheckoutFeature.createRoutes()
            .createCheckoutIntent(RuntimeEnvironment.getApplication(), params)
        val activity = Robolectric.buildActivity(PaymentCheckoutActivity::class.java, intent).setup().get()
        idle()
        val model = PaymentCheckoutErrorScreen.PaymentCheckoutErrorScreenModel("Erro", "", 0, null, null, null, null, null, null)

        // Both show calls are made before idle(), so the two fragment transactions are pending at
        // the same time. Afterwards the assertion expects only one fragment tagged error.
        repeat(2) { PaymentCheckoutErrorScreen(model).show(activity.supportFragmentManager, "error") }
        idle()

        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "error" })
    }
}
