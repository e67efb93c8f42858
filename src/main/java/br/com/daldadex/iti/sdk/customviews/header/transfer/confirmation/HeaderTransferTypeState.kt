/*
 * Sealed base for transfer header states, giving every variant a mutable receiverValue and an
 * optional receiverName.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

sealed class HeaderTransferTypeState(
    var receiverValue: String,
    val receiverName: String? = null
)
