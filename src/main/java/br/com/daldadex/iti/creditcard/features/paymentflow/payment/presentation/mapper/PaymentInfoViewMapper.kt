/*
 * Picks how payment info becomes view data by the invoice status. The response and the maximum
 * available amount go to a new scenery object for open, closed or overdue invoices.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse

object PaymentInfoViewMapper {

    fun mapToPaymentViewData(
        response: PaymentInfoResponse,
        maximumAvailableAmount: Double): PaymentViewData {

        // Used as an expression, this when must cover every status, so adding a status requires a
        // new branch here.
        return when (response.status) {
            InvoiceStatus.OPEN -> InvoiceOpenScenery().mapOpenInvoice(response, maximumAvailableAmount)
            InvoiceStatus.CLOSED -> InvoiceClosedScenery().mapClosedInvoice(response, maximumAvailableAmount)
            InvoiceStatus.OVERDUE -> InvoiceOverdueScenery().mapOverdueInvoice(response, maximumAvailableAmount)
        }
    }
}
