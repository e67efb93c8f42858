/*
 * Names three receipt detail states: payment success, schedule success and canceled.
 */
package br.com.daldadex.iti.sdk.customviews.timeline.timelinecentralopenfinance

enum class DetailsReceiptCentralOpenFinanceEnum {
    DETAILS_PAYMENT_SUCCESS_CENTRAL_RECEIPT,
    DETAILS_SCHEDULE_SUCCESS_CENTRAL_RECEIPT,
    DETAILS_CANCELED_CENTRAL_RECEIPT
}
