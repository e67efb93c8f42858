/*
 * Checks the pure mapping rules behind the credit card screens with hand-built server answers. The
 * mappers turn statements into invoices, toggles into on/off states, card status names into sealed
 * states, an amount against an invoice into a scenario, and payment options into ordered menu
 * items. Only the option mapper needs an Android context, which is taken from Robolectric's
 * application. Scenario text is tagged with each scenario type's name, so an assertion shows which
 * branch the mapper chose.
 */
package br.com.daldadex.iti.creditcard

import org.robolectric.RuntimeEnvironment
import android.content.Context
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatusMapper
import br.com.daldadex.iti.creditcard.common.invoicesupport.Cycle
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceMapper.map
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceType
import br.com.daldadex.iti.creditcard.common.invoicesupport.PaymentOptions
import br.com.daldadex.iti.creditcard.common.invoicesupport.Statement
import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementStatus
import br.com.daldadex.iti.creditcard.common.invoicesupport.Summary
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.DeliveryAddressResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentEnabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentToggleMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoiceClosedScenery
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoiceOverdueScenery
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.PaymentChooseMethodMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentChooseMethodViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentOptionsResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentScenarioTypes
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentScenariosResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the credit card's screens rest on: invoices, toggles, card status, payment scenarios and options. */
@RunWith(RobolectricTestRunner::class)
class CreditCardRulesTest {

    /**
     * The Robolectric application, used to build menu items and to read the expected string
     * resource.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * One closed statement whose cycle holds its date strings, with reason passed in as the
     * cycle's last entry. totalDueAmount (450) differs from currentBalance (500), and
     * paymentOptions is supplied by the test.
     */
    private fun statement(paymentOptions: List<PaymentOptions>, reason: String?) = Statement(
        statementId = "st-1", monthIndex = 11, yearDueDate = "2026",
        cycle = Cycle("2026-11-01", "2026-11-25", "25/11", "25 de novembro", "2026-12-01", "01/12", "1 de dezembro",
            "2026-12-08", "2026-12-10", "10/12", "10 de dezembro", reason),
        summary = listOf(Summary("PURCHASES", null, 450.0, true)),
        status = StatementStatus.CLOSED, statusDescription = "Fechada", monthName = "Dezembro",
        paidAmountBeforeDueDate = null, currentBalance = 500.0, minimumPayment = 75.0,
        descriptionMinimumPayment = "Mínimo", totalDueAmount = 450.0, descriptionTotalDueAmount = "Total",
        minimumUpfrontAmount = 20.0, descriptionMinimumUpfrontAmount = "Entrada", maxNumberOfStatements = 6,
        paymentOptions = paymentOptions, minimumPayableBalance = 75.0, descriptionMinimumPayableBalance = "Mínimo",
        typeIdentityScreen = InvoiceType.OVERDUE, installmentInfo = null, maximumUpfrontAmount = 100.0,
        agreementInfo = null, totalAmountForNextStatements = null
    )

    @Test
    fun `a statement becomes an invoice with its real due date, partial payment and offered options`() {
        // map() is InvoiceMapper's extension on StatementListResponse, and single() also checks
        // that exactly one invoice comes out of one statement.
        val invoice = StatementListResponse(listOf(statement(listOf(PaymentOptions.STATEMENT_INSTALLMENT), null))).map().single()

        // dueDate and realDueDate come from two different cycle entries, the eighth and ninth
        // arguments of Cycle.
        assertEquals("2026-12-08", invoice.dueDate)
        assertEquals("2026-12-10", invoice.realDueDate)
        // The total due differs from the balance: part of it was paid.
        assertTrue(invoice.hasPartiallyPayment)
        // The invoice counts as an installment because STATEMENT_INSTALLMENT is among its payment
        // options. No agreement option is present, so isAgreement is false.
        assertTrue(invoice.isInstallment)
        assertFalse(invoice.isAgreement)
        // The priority comes from the statement's typeIdentityScreen, here OVERDUE.
        assertEquals(InvoiceType.OVERDUE.priority, invoice.priority)
        // A null postpone reason in the cycle becomes an empty string.
        assertEquals("", invoice.reasonToPostponeDueDate)
        assertEquals("PURCHASES", invoice.summary.single().summaryType)
    }

    @Test
    fun `a toggle is on only when enabled without a reason`() {
        // Three cases: on without a reason, on with a reason, and off.
        val mapper = InstallmentToggleMapper()

        // Enabled, no reason and an isPaymentMade flag of true give InstallmentEnabled(true).
        assertEquals(InstallmentEnabled(true), mapper.toData(ToggleResponse("STATEMENT_INSTALLMENT", true, null, mapOf("isPaymentMade" to true))).state)
        // A reason ("BLOCKED") turns the toggle off even though enabled is true.
        assertEquals(InstallmentDisabled, mapper.toData(ToggleResponse("STATEMENT_INSTALLMENT", true, "BLOCKED", null)).state)
        assertEquals(InstallmentDisabled, mapper.toData(ToggleResponse("STATEMENT_INSTALLMENT", false, null, null)).state)
    }

    @Test
    fun `the physical card status maps the server's names and an unknown one to an error`() {
        // The address below checks formatting only: street with number, then complement with
        // neighborhood, then city, state and zip.
        val mapper = PhysicalCardStatusMapper()
        val address = DeliveryAddressResponse("BR", "Rua A", "10", "ap 2", "Centro", "São Paulo", "SP", "01310100", true, true, false)

        // IN_DELIVERY maps to InDelivery, which is also an Unlockable: both the check and the cast
        // below must hold.
        val inDelivery = mapper.mapToStatus(PhysicalCardStatusResponse("IN_DELIVERY", null, address, false))
        assertTrue(inDelivery is PhysicalCardStatus.Unlockable)
        val card = (inDelivery as PhysicalCardStatus.InDelivery).card
        assertEquals("Rua A, 10", card.deliveryAddressData.firstLine)
        assertEquals("ap 2 - Centro", card.deliveryAddressData.secondLine)
        // The eight-digit zip is split 5-3 with a hyphen in the third line.
        assertEquals("São Paulo, SP - 01310-100", card.deliveryAddressData.cityAndZip)
        // ACTIVE carries the response's last flag into Active, here true.
        assertEquals(PhysicalCardStatus.Active(true), mapper.mapToStatus(PhysicalCardStatusResponse("ACTIVE", null, null, true)))
        // An unknown status name gives Error instead of throwing.
        assertEquals(PhysicalCardStatus.Error, mapper.mapToStatus(PhysicalCardStatusResponse("LOST_IN_SPACE", null, null, false)))
    }

    /**
     * The scenario list has one entry per PaymentScenarioTypes value, with subtitle and complement
     * tagged by the type name, so the chosen scenario shows in the text. paidBefore being null or
     * not picks the WITHOUT or WITH payment branch.
     */
    private fun closedInfo(paidBefore: Double?) = PaymentInfoResponse(
        status = InvoiceStatus.CLOSED, closingDate = "2026-12-01", currentBalance = 500.0, currentBalanceFormat = "R$ 500,00",
        minimumPayableBalance = 75.0, minimumPayableBalanceFormat = "R$ 75,00", paidAmountBeforeDueDate = paidBefore,
        needsCompulsory = false,
        scenarios = PaymentScenarioTypes.values().map { PaymentScenariosResponse(it, "subtitle ${it.name}", "complement ${it.name}") },
        paymentOptions = emptyList(), customerCurrentBalance = 80.0,
        minimumLimitedPayableBalance = 75.0, minimumLimitedPayableBalanceFormat = "R$ 75,00"
    )

    @Test
    fun `a closed invoice's scenario follows the amount against the total, the minimum and earlier payments`() {
        val scenery = InvoiceClosedScenery()

        // Paying the full 500 with nothing paid earlier is the total scenario. An earlier payment
        // of 100 (next line) switches it to the WITH payment variant.
        assertEquals("subtitle CLOSED_WITHOUT_PAYMENT_TOTAL", scenery.mapClosedInvoice(closedInfo(null), 500.0).subtitle)
        assertEquals("subtitle CLOSED_WITH_PAYMENT_TOTAL", scenery.mapClosedInvoice(closedInfo(100.0), 500.0).subtitle)

        // 600 exceeds the 500 balance: an error scenario with the continue button off.
        val above = scenery.mapClosedInvoice(closedInfo(null), 600.0)
        assertTrue(above.isErrorScenery)
        assertFalse(above.isPaymentInputContinueEnabledButton)

        // 50 is under the 75 minimum, so the less-than-minimum scenario supplies its subtitle,
        // complement and help text resource.
        val belowMinimum = scenery.mapClosedInvoice(closedInfo(null), 50.0)
        assertEquals("subtitle CLOSED_WITHOUT_PAYMENT_LESS_THAN_MINIMUM", belowMinimum.subtitle)
        assertEquals("complement CLOSED_WITHOUT_PAYMENT_LESS_THAN_MINIMUM", belowMinimum.complementText)
        assertEquals(R.string.payment_input_helper_text_closed_with_payment_less_than_minimum, belowMinimum.helpText)
    }

    @Test
    fun `an amount between the minimum and the total is a partial payment, on a closed or an overdue invoice`() {
        // Copies the closed answer with status OVERDUE, so the overdue mapper sees the same
        // amounts.
        val overdue = { paidBefore: Double? -> closedInfo(paidBefore).copy(status = InvoiceStatus.OVERDUE) }

        // 300 lies between 75 and 500, giving a partial scenario on both invoice states, with or
        // without an earlier payment.
        assertEquals("subtitle CLOSED_WITHOUT_PAYMENT_PARTIAL", InvoiceClosedScenery().mapClosedInvoice(closedInfo(null), 300.0).subtitle)
        assertEquals("subtitle CLOSED_WITH_PAYMENT_PARTIAL", InvoiceClosedScenery().mapClosedInvoice(closedInfo(100.0), 300.0).subtitle)
        assertEquals("subtitle OVERDUE_WITHOUT_PAYMENT_PARTIAL", InvoiceOverdueScenery().mapOverdueInvoice(overdue(null), 300.0).subtitle)
        assertEquals("subtitle OVERDUE_WITH_PAYMENT_PARTIAL", InvoiceOverdueScenery().mapOverdueInvoice(overdue(100.0), 300.0).subtitle)
        // An amount above the total is an error on an overdue invoice too.
        assertTrue(InvoiceOverdueScenery().mapOverdueInvoice(overdue(100.0), 600.0).isErrorScenery)
    }

    @Test
    fun `payment options the customer can't use are disabled, with their reason, after the usable ones`() {
        // Each option gives a type, label, an enabled flag and a reason text. Boleto comes from
        // the server disabled, with its reason.
        val options = listOf(
            PaymentOptionsResponse(PaymentTypes.ITI_BALANCE, "Saldo iti", true, "", null, null),
            PaymentOptionsResponse(PaymentTypes.BANKSLIP, "Boleto", false, "Indisponível", null, null),
            PaymentOptionsResponse(PaymentTypes.PIX, "Pix", true, "", null, 10.0)
        )
        // Amount 120 against an account balance of 80 on a closed invoice.
        val viewData = PaymentChooseMethodViewData(120.0, 80.0, false, InvoiceStatus.CLOSED, false, options)

        val items = PaymentChooseMethodMapper.map(viewData, context)

        // PIX is the one option still usable, so it comes first. The balance option, enabled by
        // the server but short of funds, moves after it, and the server-disabled bank slip comes
        // last.
        assertEquals(listOf(PaymentTypes.PIX, PaymentTypes.ITI_BALANCE, PaymentTypes.BANKSLIP), items.map { it.id })
        assertEquals(listOf(true, false, false), items.map { it.isEnable })
        // The iti balance (80) doesn't cover the amount (120). An option's own minimum would be
        // formatted as money, which stops at the money format's hidden pattern.
        assertEquals(context.getString(R.string.payment_choose_payment_method_minimum_value_balance), items[1].subText)
        // A server-disabled option shows the server's reason as its subText.
        assertEquals("Indisponível", items[2].subText)
        // Every item but the last gets a divider.
        assertEquals(listOf(true, true, false), items.map { it.dividerOn })
    }
}
