/*
 * Header state adding a phone; value and receiver go to HeaderTransferTypeState.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

data class ItiPFHeaderTransferTypeStateMaskedPhone(
    private val value: String,
    val receiver: String,
    val phone: String
) : HeaderTransferTypeState(value, receiver)
