/*
 * Converts each merchant order from the server into view data, one per order and in the same
 * order. A missing date, number or id becomes an empty string; amount, payment, refund, status and
 * type pass through unchanged.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.MerchantOrder
import br.com.daldadex.iti.contratacao.presentation.model.MerchantOrderViewData

object MerchantOrderViewDataMapper {
    fun toViewData(orders: List<MerchantOrder>): List<MerchantOrderViewData> = orders.map {
        MerchantOrderViewData(
            amount = it.amount,
            orderDate = it.orderDate.orEmpty(),
            orderNumber = it.orderNumber.orEmpty(),
            orderId = it.orderId.orEmpty(),
            paymentType = it.paymentType,
            refundType = it.refundType,
            status = it.status,
            paymentStatus = it.paymentStatus,
            type = it.type
        )
    }
}
