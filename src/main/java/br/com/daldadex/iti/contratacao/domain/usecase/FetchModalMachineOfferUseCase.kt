/*
 * Forwards the repository's modal machine offer lookup unchanged, returning an Either of Failure
 * or the offer response rather than a flow.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationModalMachineOfferResponse
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class FetchModalMachineOfferUseCase(private val repository: AccreditationRepository) {
    /**
     * The repository call runs as soon as this suspend function is invoked, and failures come back
     * as values.
     */
    suspend fun fetchModalMachineOffer(): Either<Failure, AccreditationModalMachineOfferResponse> =
        repository.getModalMachineOffer()
}
