/*
 * Header state adding phone and nickName; value and receiver are forwarded to
 * HeaderTransferTypeState's constructor.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

data class ItiPFHeaderTransferTypeStateWithNickName(
    private val value: String,
    val receiver: String,
    val phone: String,
    val nickName: String
) : HeaderTransferTypeState(value, receiver)
