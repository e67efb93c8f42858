/*
 * Checks how the installment view models turn the agreement details and the current installment
 * into a bank-slip request and into rows for the details screen. Each test seeds the feature's
 * shared provider, calls one view model taken from the feature's Koin context, and waits on the
 * main looper for the background work to finish. The bank-slip test also enqueues one server
 * answer first and reads back the single request it produced. The provider is the only channel
 * between the test and the view models, so each `loadDetails` or `requestBankSlip` call reads
 * whatever the provider holds at that moment.
 */
package br.com.daldadex.iti.reinsertionaftersales

import br.com.daldadex.iti.reinsertionaftersales.di.ReinsertionAfterSalesKoinContext
import br.com.daldadex.iti.reinsertionaftersales.domain.StateSuccess
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementCurrentInstallmentVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.NavigationHostVO
import br.com.daldadex.iti.reinsertionaftersales.ui.getbanksliploading.GetBankSlipLoadingViewModel
import br.com.daldadex.iti.reinsertionaftersales.ui.installmentdetails.AgreementInstallmentDetailsViewModel
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The installment jobs behind the hub: which installments a bank slip is asked for, what the answer
 * leaves for the bank slip screen, and the rows of the installment details.
 */
@RunWith(RobolectricTestRunner::class)
class ReinsertionAfterSalesInstallmentsTest {

    /**
     * Each test gets a new instance, so each test has its own started MockWebServer and a freshly
     * started feature.
     */
    private val feature = ReinsertionAfterSalesTestFeature()

    /**
     * Shuts the MockWebServer down after each test, so one test's server never answers another
     * test's requests.
     */
    @After
    fun tearDown() = feature.close()

    /**
     * Only status and discount vary between cases. The fixed total is value plus interest plus
     * fee, 10 + 0.3 + 0.5 = 10.8, with no discount taken off.
     */
    private fun current(status: String, discount: Double = 0.0) = AgreementCurrentInstallmentVO(
        agreementId = "42", description = "2/10", walletName = "card", dueDate = "2026-12-20", value = 10.0,
        defaultInterest = 0.3, discount = discount, fee = 0.5, totalValue = 10.8,
        debtOriginDescription = "card", debtOwner = "iti", status = status
    )

    @Test
    fun `the bank slip is asked for the overdue installments and the first open one, and kept for its screen`() {
        // The replacement text must match the fixture exactly, with no spaces between the keys. If
        // it does not match, `replace` leaves the first installment as paid and the overdue case
        // is never built. After the swap the details hold installment 1 overdue, installment 2
        // open and installment 3 open.
        val details = Gson().fromJson(
            ReinsertionAfterSalesTestFeature.DETAILS.replace(
                """"due_date":"2026-11-20","status":"PAID"""", """"due_date":"2026-11-20","status":"OVERDUE""""
            ),
            AgreementDetailsResponse::class.java
        )
        // The details reach the view model only through the provider, so they must be set before
        // `requestBankSlip` runs.
        feature.provider.navigationHost = NavigationHostVO("agreement_hub", details)
        feature.provider.currentInstallment = current("OVERDUE")
        // The answer is queued before the call. MockWebServer serves queued answers in order, one
        // per request.
        feature.answer("""{"bank_slip":{"digitable_line":"3419","due_date":"2026-12-28","value":20.5,"wallet_name":"card"}}""")

        val viewModel: GetBankSlipLoadingViewModel = ReinsertionAfterSalesKoinContext.koinApp.koin.get()
        viewModel.requestBankSlip(feature.provider.currentInstallment)
        // Polls up to 100 times, 20 ms apart, and stops as soon as the state is a success.
        ReinsertionAfterSalesTestFeature.idle { viewModel.stateData.value is StateSuccess }

        // `takeRequest` blocks until a request arrives. This reads the only request the bank-slip
        // call made.
        val body = feature.server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("\"agreement_id\":\"42\""))
        // The body carries the overdue installment and the first open one, but not the later open
        // one. That is why the second and third due dates are told apart here.
        assertTrue(body, body.contains("2026-11-20") && body.contains("2026-12-20") && !body.contains("2027-01-20"))
        // The bank slip is set only after a successful answer, so the `!!` fails here if the
        // request or the mapping did not succeed.
        val slip = feature.provider.bankSlip!!
        assertEquals("3419", slip.digitalLine)
        assertEquals("2026-12-28", slip.dueDate)
        assertEquals("card", slip.walletName)
        assertEquals(20.5, slip.installmentValue, 0.0)
        // After the bank slip is requested, the provider's text holds the current installment's
        // debt owner.
        assertEquals("iti", feature.provider.text)
    }

    @Test
    fun `an open installment shows its due date and value, an overdue one its fee, interest and total`() {
        // The same view model instance is reloaded three times below. Each `loadDetails` reads the
        // current installment that the provider holds at that moment.
        val viewModel: AgreementInstallmentDetailsViewModel = ReinsertionAfterSalesKoinContext.koinApp.koin.get()
        feature.provider.currentInstallment = current("OPEN")
        viewModel.loadDetails()
        ReinsertionAfterSalesTestFeature.idle()
        val open = viewModel.dueItems.value!!
        // An open installment with no discount yields exactly two rows, due date then value.
        assertEquals(listOf(R.string.fragment_installment_details_due_text, R.string.fragment_installment_details_value_text), open.map { it.title })
        // The due date is shown as day and month only, without the year.
        assertEquals("20/12", open.first().value)

        feature.provider.currentInstallment = current("OPEN", discount = 1.5)
        viewModel.loadDetails()
        ReinsertionAfterSalesTestFeature.idle()
        // A discount above zero adds a third row for the anticipation value after the two
        // open-installment rows.
        assertEquals(R.string.fragment_installment_details_anticipation_value_text, viewModel.dueItems.value!![2].title)

        feature.provider.currentInstallment = current("OVERDUE")
        viewModel.loadDetails()
        ReinsertionAfterSalesTestFeature.idle()
        // An overdue installment replaces the value row with five rows: due date, original value,
        // fee, interest and total.
        assertEquals(
            listOf(
                R.string.fragment_installment_details_due_text,
                R.string.fragment_installment_details_original_value_text,
                R.string.fragment_installment_details_fee_value_text,
                R.string.fragment_installment_details_interest_value_text,
                R.string.fragment_installment_details_total_value_text
            ),
            viewModel.dueItems.value!!.map { it.title }
        )
    }
}
