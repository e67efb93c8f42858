/*
 * Holds the transfer header data for a discounted transfer: gross amount, discount totals and
 * rate, and optional store, register and installment details.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

/**
 * value and receiver are private here; they are read through the inherited receiverValue and
 * receiverName.
 */
data class AutomationHeaderTransferTypeStateWithDiscount(
    private val value: String,
    private val receiver: String,
    val registerDescription: String?,
    val grossAmount: String,
    val totalDiscount: String,
    val totalDiscountRate: String,
    val storeDescription: String?,
    val installments_amount: Double?,
    val installments: Int?
) : HeaderTransferTypeState(receiverValue = value, receiverName = receiver)
