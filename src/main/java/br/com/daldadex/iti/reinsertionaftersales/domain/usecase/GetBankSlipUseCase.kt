/*
 * Requests the bank slip for the installments named in a GetBankSlipRequest through the
 * repository.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.usecase

import br.com.daldadex.iti.reinsertionaftersales.data.repository.ReinsertionAfterSalesRepository
import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.GetBankSlipRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.GetBankSlipResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The bank slip of the requested installments.
 */
class GetBankSlipUseCase(private val repository: ReinsertionAfterSalesRepository) {

    /**
     * Called as useCase(request). The repository's Either is passed on unchanged, so any mapping
     * of a Failure happens in the repository or the caller.
     */
    suspend operator fun invoke(request: GetBankSlipRequest): Either<Failure, GetBankSlipResponse> =
        repository.getBankSlip(request)
}
