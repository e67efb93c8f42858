/*
 * Phone-bearing header state; the private value still counts in the generated equals.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

data class ItiPFHeaderTransferTypeStateNormalPhone(
    private val value: String,
    val receiver: String,
    val phone: String
) : HeaderTransferTypeState(value, receiver)
