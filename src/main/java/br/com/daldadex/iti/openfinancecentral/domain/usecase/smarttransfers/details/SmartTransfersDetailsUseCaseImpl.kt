/*
 * Loads details for one smart transfer and cancels it through the repository, turning each call's
 * outcome into a state instead of letting exceptions escape.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers.details

import br.com.daldadex.iti.openfinancecentral.data.repository.smarttransfers.SmartTransfersRepository
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.CancelSmartTransferState
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersDetailsState

class SmartTransfersDetailsUseCaseImpl(
    private val smartTransfersRepository: SmartTransfersRepository
) : SmartTransfersDetailsUseCase {
    override suspend fun fetchDetails(id: String): SmartTransfersDetailsState = try {
        smartTransfersRepository.fetchDetailsSmartTransfer(id)
            .toVO()
            .let(SmartTransfersDetailsState::Success)
    } catch (e: Throwable) {
        SmartTransfersDetailsState.Error
    }

    override suspend fun cancelSmartTransfer(id: String): CancelSmartTransferState = try {
        // Any value the repository returns is ignored; reaching the next line without a throw is
        // what counts as Success.
        smartTransfersRepository.dismissSmartTransfer(id)
        CancelSmartTransferState.Success
    } catch (e: Throwable) {
        CancelSmartTransferState.Error
    }

}
