/*
 * Carries an optional QR code, order status and payment status, each null until set.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.PaymentStatusType

data class OrderRequestedViewData (
    val qrCode: String? = null,
    val orderStatus: OrderStatus? = null,
    val paymentStatus: PaymentStatusType? = null
        )
