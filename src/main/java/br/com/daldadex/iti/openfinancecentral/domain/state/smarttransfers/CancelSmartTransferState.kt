/*
 * These are the four outcomes of cancelling a smart transfer; none carries a payload, so Success
 * reports only the fact.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers

sealed class CancelSmartTransferState {
    object Error :CancelSmartTransferState()
    object Loading :CancelSmartTransferState()
    object NetworkError :CancelSmartTransferState()
    object Success :CancelSmartTransferState()
}
