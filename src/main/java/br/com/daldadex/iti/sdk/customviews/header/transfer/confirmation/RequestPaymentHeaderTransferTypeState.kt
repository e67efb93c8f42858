/*
 * Header state for a payment request: the receiver, their phone, and the isPfDestination flag.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

data class RequestPaymentHeaderTransferTypeState(
        private val value: String,
        val receiver: String,
        val phone: String,
        val isPfDestination : Boolean
) : HeaderTransferTypeState(value, receiver)
