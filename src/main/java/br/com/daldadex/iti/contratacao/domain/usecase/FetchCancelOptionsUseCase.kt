package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.response.CancelOptionsResponse
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchCancelOptionsUseCase(private val repository: AccreditationRepository) {
    /** The merchant's machines that can be cancelled, their refunds and the days to collect them. */
    fun fetchCancelOptions(): Flow<CancelOptionsResponse> = flow { emit(repository.getCancelOptions()) }
}
