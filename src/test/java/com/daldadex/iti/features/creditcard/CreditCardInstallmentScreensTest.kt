/*
 * Robolectric tests for the installment screens. Two screens are checked to stop while their
 * injection is built with the shared helper. The bank slip screen is launched with a confirmed
 * installment as an intent extra and must show its code. The due date adapter is bound by hand,
 * without a RecyclerView, to check how a recycled row's divider is restored.
 */
package com.daldadex.iti.features.creditcard

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.ui.adapters.InstallmentAvailableDatesAdapter
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreditCardInstallmentScreensTest {

    /**
     * Lazy, yet tearDown reads it, so each test builds and shuts down its own graph.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the dates and the request confirmation stop in their injection at the card repository's TLS pin`() {
        graph.assertInjectionStopsAtTlsPin(
            CreditCardInstallmentAvailableDatesActivity::class.java,
            CreditCardInstallmentRequestConfirmationActivity::class.java
        )
    }

    @Test
    fun `the bank slip screen shows the confirmed installment's bank slip`() {
        // Passed under the extra key the screen reads; with another key the code view below would
        // not show this value.
        val bankSlip = ConfirmInstallmentResponse("23790.12345 60000", "10/01/2027", "R$ 250,00")
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardInstallmentBankSlipActivity::class.java)
            .putExtra("BANK_SLIP_INSTALLMENT_DATA", bankSlip)
        val slip = graph.onGraph(Robolectric.buildActivity(CreditCardInstallmentBankSlipActivity::class.java, intent)).setup().get()

        assertEquals("23790.12345 60000", slip.findViewById<TextView>(R.id.tvBankSlipCode).text.toString())
    }

    @Test
    fun `a due date row reused from the last row shows its divider again`() {
        val dates = listOf(CreditCardInstallmentAvailableDatesResponse("2027-01-10", "10 de janeiro"), CreditCardInstallmentAvailableDatesResponse("2027-01-20", "20 de janeiro"))
        val adapter = InstallmentAvailableDatesAdapter(dates) {}
        // One holder is made against a bare FrameLayout with view type 0 and then reused for both
        // binds below.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)

        // Binding index 1, the last of two rows, and then index 0 into the same holder reproduces
        // a recycled row. The check below needs the bind of a non-last row to make the divider
        // visible again, not just leave it as the last row set it.
        adapter.bindViewHolder(holder, 1)
        adapter.bindViewHolder(holder, 0)

        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.paymentDueDivider).visibility)
    }
}
