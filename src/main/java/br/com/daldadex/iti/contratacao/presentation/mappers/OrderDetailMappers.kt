/*
 * Builds the order screens' view data from an order detail answer. Private helpers turn the raw
 * answer into display pieces: status, a one-line address, order info and tracking steps. The
 * public mappers combine those pieces for the details view, the cancel view and the pending Pix
 * view. Nothing keeps state, so the mappers can run in any order.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.ClientSituationResponse
import br.com.daldadex.iti.contratacao.data.dto.response.OrderDetailResponse
import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import br.com.daldadex.iti.contratacao.data.dto.response.TrackingStatus
import br.com.daldadex.iti.contratacao.presentation.model.CancelDetailsViewData
import br.com.daldadex.iti.contratacao.presentation.model.CancelationViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderDetailsViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderRequestedViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderStatus
import br.com.daldadex.iti.contratacao.presentation.model.PaymentInfoViewData
import br.com.daldadex.iti.contratacao.presentation.model.RefundViewData
import br.com.daldadex.iti.contratacao.presentation.model.StepStatus
import br.com.daldadex.iti.contratacao.presentation.model.TrackingStepViewData

/** The order's state by the server's name; an unknown or missing one reads as processing. */
private fun OrderDetailResponse.orderStatus(): OrderStatus =
    OrderStatus.values().firstOrNull { it.name.equals(status, ignoreCase = true) } ?: OrderStatus.PROCESSING

/**
 * Joins the address parts in a fixed order with ", ", dropping null and blank parts; a null
 * address gives "". For example, street "Rua A", number "10", complement "" and city "Recife" give
 * "Rua A, 10, Recife".
 */
private fun ShippingAddress?.format(): String = this?.let {
    listOfNotNull(street, number, complement, neighborhood, city, state, postalCode)
        .filter { it.isNotBlank() }
        .joinToString(", ")
}.orEmpty()

/**
 * Joins the order number and date with " - ". With only one of them present there is no separator,
 * for example "123", and with neither the result is empty.
 */
private fun OrderDetailResponse.orderInfo(): String = listOfNotNull(orderNumber, orderDate).joinToString(" - ")

/**
 * Makes one step per server status entry, in the server's order; a missing list yields no steps.
 */
private fun OrderDetailResponse.trackingSteps(): List<TrackingStepViewData> = statusList.orEmpty().map {
    TrackingStepViewData(
        title = it.title.orEmpty(),
        description = it.description.orEmpty(),
        status = when {
            // A failed delivery or removal is FAILED even when its entry is active, because this
            // branch is checked before isActive.
            it.status == TrackingStatus.DELIVERY_FAILED || it.status == TrackingStatus.REMOVAL_FAILED -> StepStatus.FAILED
            it.isActive -> StepStatus.SUCCESS
            else -> StepStatus.PENDING
        }
    )
}

/**
 * paymentInfo is null when there are no payment details. refund is set only when refundType is
 * present, and its title is the enum name. currentCancellation always starts null.
 */
fun OrderDetailResponse.toOrderDetailsViewData() = OrderDetailsViewData(
    addressInfo = shippingAddress.format(),
    isCancelable = isCancelable,
    isRequestable = isRequestable,
    orderId = orderId.orEmpty(),
    orderInfo = orderInfo(),
    orderNumber = orderNumber.orEmpty(),
    paymentInfo = paymentDetails?.let {
        // A missing amount or payment type becomes "", while the Pix code may stay null.
        PaymentInfoViewData(it.amountPaid.orEmpty(), it.paymentType?.name.orEmpty(), it.pixCode)
    },
    status = orderStatus(),
    terminalDescription = terminalDetails?.terminalDescription.orEmpty(),
    trackingSteps = trackingSteps(),
    refund = refundType?.let { RefundViewData(title = it.name) },
    currentCancellation = null,
    cancellations = cancellations?.map { CancelationViewData(it.id.orEmpty(), it.title.orEmpty()) }
)

/**
 * The terminal's name and description become the title and subtitle, and the description also
 * fills terminalDescription; the other fields come from the same helpers as the details view.
 */
fun OrderDetailResponse.toCancelDetailsViewData() = CancelDetailsViewData(
    title = terminalDetails?.terminalName.orEmpty(),
    subtitle = terminalDetails?.terminalDescription.orEmpty(),
    addressInfo = shippingAddress.format(),
    orderId = orderId.orEmpty(),
    orderInfo = orderInfo(),
    orderNumber = orderNumber.orEmpty(),
    status = orderStatus(),
    terminalDescription = terminalDetails?.terminalDescription.orEmpty(),
    trackingSteps = trackingSteps()
)

/** A Pix order waiting for its payment: the code to pay and the order's and payment's states. */
fun OrderDetailResponse.mapOrderDetailToViewData() = OrderRequestedViewData(
    qrCode = paymentDetails?.pixCode,
    orderStatus = orderStatus(),
    paymentStatus = paymentDetails?.status
)

/**
 * Builds the same view as mapOrderDetailToViewData, but from the client situation answer. That
 * answer has no order state, so orderStatus keeps its default.
 */
fun ClientSituationResponse.mapClientSituationToViewData() = OrderRequestedViewData(
    qrCode = paymentDetails?.pixCode,
    paymentStatus = paymentDetails?.status
)
