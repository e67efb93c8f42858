/*
 * Declares two suspending operations keyed by a smart transfer id, one loading its details and one
 * cancelling it, and each returns its own state type.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.details

import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.CancelSmartTransferState
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersDetailsState

interface SmartTransfersDetailsUseCase {
    suspend fun fetchDetails(id: String): SmartTransfersDetailsState
    suspend fun cancelSmartTransfer(id: String): CancelSmartTransferState
}
