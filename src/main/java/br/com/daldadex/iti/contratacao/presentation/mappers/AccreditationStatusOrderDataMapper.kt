/*
 * Maps the order status response into view data, replacing missing terminal names and status texts
 * with empty strings.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationStatusOrderResponse
import br.com.daldadex.iti.contratacao.data.dto.response.TrackingStatus
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationStatusOrderData
import br.com.daldadex.iti.contratacao.presentation.model.PaymentDetails
import br.com.daldadex.iti.contratacao.presentation.model.StatusList
import br.com.daldadex.iti.contratacao.presentation.model.TerminalDetails

object AccreditationStatusOrderDataMapper {
    /**
     * Terminal details, the status list and payment details are read without null checks, so the
     * response must carry them.
     */
    fun map(response: AccreditationStatusOrderResponse) = AccreditationStatusOrderData(
        id = response.id,
        orderData = response.orderData,
        orderNumber = response.orderNumber,
        terminalDetails = TerminalDetails(
            response.terminalDetails.terminalName.orEmpty(),
            response.terminalDetails.terminalDescription.orEmpty()
        ),
        statusList = response.statusList.map {
            // A step without a status counts as not started; isActive is copied as sent.
            StatusList(it.title.orEmpty(), it.description.orEmpty(), it.status ?: TrackingStatus.NOT_STARTED, it.isActive)
        },
        paymentDetails = with(response.paymentDetails) {
            // Payment details are passed by position, so the PaymentDetails constructor must take
            // identifier, amount paid, status, type and Pix code in this order.
            PaymentDetails(paymentIdentifier, amountPaid, status, paymentType, pixCode)
        },
        shippingAddress = response.shippingAddress
    )
}
