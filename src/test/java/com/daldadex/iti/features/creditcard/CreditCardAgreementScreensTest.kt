/*
 * Checks the credit card agreement screens under Robolectric. Three of them are expected to stop
 * during injection. The others are started through graph.onGraph with an intent carrying a fixed
 * installment choice or bank slip, and the test reads what they show and which screen they open
 * next.
 */
package com.daldadex.iti.features.creditcard

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreditCardAgreementScreensTest {

    /**
     * Created on first access; every test and tearDown touch it, so each test ends with its graph
     * shut down.
     */
    private val graph by lazy { AppGraph() }

    /**
     * The same value goes into the intent and is compared after the click, so equality there shows
     * the choice was passed on unchanged through parcelling.
     */
    private val choice = InstallmentChoiceDTO(
        upfrontAmount = "R$ 100,00",
        firstPaymentDate = "10/01/2027",
        shortDescriptionOfInstallment = "3x R$ 310,00",
        totalAmount = "R$ 1.030,00",
        numberOfInstallments = 3,
        simulationId = "sim-7"
    )

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the quantity, last information and payment made screens stop in their injection at the card repository's TLS pin`() {
        graph.assertInjectionStopsAtTlsPin(
            CreditCardInstallmentsQuantityActivity::class.java,
            CreditCardAgreementLastInformation::class.java,
            CreditCardAgreementPaymentMadeActivity::class.java
        )
    }

    @Test
    fun `the confirmation shows the choice and its button opens the last information with it`() {
        // The extra key has to match the one the confirmation screen reads; the choice is put in
        // as a parcelable.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardAgreementConfirmationActivity::class.java).putExtra("ARGS_INSTALLMENT_CHOICE", choice)
        val screen = graph.onGraph(Robolectric.buildActivity(CreditCardAgreementConfirmationActivity::class.java, intent)).setup().get()

        assertEquals("R$ 100,00", screen.findViewById<TextView>(R.id.txtInstallmentSimulateInputValue).text.toString())
        assertEquals("3x R$ 310,00", screen.findViewById<TextView>(R.id.tvNumberInstallment).text.toString())

        screen.findViewById<Button>(R.id.btnConfirmAgreement).performClick()
        // Idling the main looper runs anything the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(CreditCardAgreementLastInformation::class.java.name, opened.component?.className)
        // The choice read back from the new intent must equal the original, so the confirmation
        // forwards it under the same key.
        assertEquals(choice, opened.getParcelableExtra<InstallmentChoiceDTO>("ARGS_INSTALLMENT_CHOICE"))
    }

    @Test
    fun `the payment screen shows the agreement's bank slip`() {
        val bankSlip = ConfirmInstallmentResponse("34191.79001 01043.510047", "10/01/2027", "R$ 100,00")
        // The bank slip goes in under the key the payment screen reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardAgreementPaymentActivity::class.java).putExtra("BUNDLE_AGREEMENT_BANK_SLIP_DATA", bankSlip)
        val payment = graph.onGraph(Robolectric.buildActivity(CreditCardAgreementPaymentActivity::class.java, intent)).setup().get()

        // Only the bank slip code is checked; the date and the amount in the response are not
        // asserted.
        assertEquals("34191.79001 01043.510047", payment.findViewById<TextView>(R.id.tvBankSlipCode).text.toString())
    }
}
