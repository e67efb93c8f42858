/*
 * Header state for a payment request: value and receiver pass to HeaderTransferTypeState, with
 * phone, nickname and a destination flag added.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

data class RequestPaymentHeaderTransferTypeStateWithNickName(
        private val value: String,
        val receiver: String,
        val phone: String,
        val nickName: String,
        val isPfDestination : Boolean
) : HeaderTransferTypeState(value, receiver)
