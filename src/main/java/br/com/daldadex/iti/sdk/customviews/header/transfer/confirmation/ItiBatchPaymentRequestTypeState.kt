/*
 * Header state for a batch payment request, holding the number of contacts and an entity type.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

/**
 * No receiver name is passed to the base, so receiverName stays null.
 */
data class ItiBatchPaymentRequestTypeState(
    private val value: String,
    val quantityContacts: Int,
    val entityType: String
) : HeaderTransferTypeState(receiverValue = value)
