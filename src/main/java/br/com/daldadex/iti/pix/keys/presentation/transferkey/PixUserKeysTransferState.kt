/*
 * The states the key transfer screen moves through: start, loading, closing the flow, success
 * carrying what the feedback screen shows, and two kinds of error.
 */
package br.com.daldadex.iti.pix.keys.presentation.transferkey

import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams

sealed class PixUserKeysTransferState {
    object Initial : PixUserKeysTransferState()
    object Loading : PixUserKeysTransferState()
    object CloseFlow : PixUserKeysTransferState()
    class Success(val feedbackParams: PixKeyFeedbackParams) : PixUserKeysTransferState()
    object TransferError : PixUserKeysTransferState()
    object GenericError : PixUserKeysTransferState()
}
