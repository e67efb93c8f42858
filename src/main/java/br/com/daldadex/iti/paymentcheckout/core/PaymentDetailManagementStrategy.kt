/*
 * Three internal strategy choices; no behaviour is attached to them here.
 */
package br.com.daldadex.iti.paymentcheckout.core

internal enum class PaymentDetailManagementStrategy {
    STATIC_QR_CODE_PIX_DETAIL_MANAGEMENT_STRATEGY,
    DYNAMIC_QR_CODE_PIX_DETAIL_MANAGEMENT_STRATEGY,
    KEY_OR_PARTICIPANT_PIX_DETAIL_MANAGEMENT_STRATEGY
}
