/*
 * Shows the payment error sheet for one error state on a CompletedPaymentActivity started without
 * an intent. Checks that the sheet is added under the state's name, that it tracks one screen
 * event and that it leaves the fragment manager once its dialog is cancelled.
 */
package br.com.daldadex.iti.paymentcheckout

import br.com.daldadex.iti.paymentcheckout.PaymentCheckoutTestFeature.Companion.idle
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective.PerformPaymentCheckoutErrorState
import br.com.daldadex.iti.paymentcheckout.presentation.completion.CompletedPaymentActivity
import com.daldadex.ids.components.IdsTemplateError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PerformPaymentErrorTest {

    private val feature = PaymentCheckoutTestFeature()

    @After
    fun tearDown() = feature.close()

    @Test
    fun `a failed payment shows its error sheet, tracks its page and cancelling dismisses it`() {
        val activity = Robolectric.buildActivity(CompletedPaymentActivity::class.java).setup().get()
        val state = PerformPaymentCheckoutErrorState.CheckoutPixPaymentAccountNotExist

        // showErrorDialog from the feature's routes adds the sheet. idle() lets the fragment
        // transaction and its tracking run.
        PaymentCheckoutFeature.createRoutes().showErrorDialog(state, activity)
        idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("CheckoutPixPaymentAccountNotExist")
        assertTrue(sheet is IdsTemplateError)
        assertEquals(listOf("screen/ErroNumeroContaInvalido/PagarPessoas"), feature.events)

        (sheet as IdsTemplateError).dialog!!.cancel()
        // Once the dialog is cancelled and the looper drained, no fragment with the state's tag
        // remains.
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CheckoutPixPaymentAccountNotExist"))
    }
}
