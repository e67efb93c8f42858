/*
 * Fetches smart transfers from the repository, converts the result with toVO() and wraps it in
 * Success.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.smarttransfers

import br.com.daldadex.iti.openfinancecentral.data.repository.smarttransfers.SmartTransfersRepository
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersOpenFinanceState

class SmartTransfersOpenFinanceUseCaseImpl(
    private val smartTransfersRepository: SmartTransfersRepository
) : SmartTransfersOpenFinanceUseCase {
    override suspend fun fetchSmartTransfers() = try {
        val smartTransfers = smartTransfersRepository.fetchSmartTransfers()
        smartTransfers.toVO().let(SmartTransfersOpenFinanceState::Success)
    } catch (e: Throwable) {
        SmartTransfersOpenFinanceState.Error
    }

}
