/*
 * Wraps the repository's tips call in a cold flow that maps the response and emits one Success
 * state per collection.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.mapper.toInformalTipsVO
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.state.InformalTipUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SalaryPortabilityInformalTipsUseCaseImpl(
    val repository: SalaryPortabilityRepository
) : SalaryPortabilityInformalTipsUseCase {

    /**
     * No error branch here: exceptions from the repository or mapper reach the collector.
     */
    override fun getTips(): Flow<InformalTipUiState.Success> = flow {
        val response = repository.getTips()

        emit(InformalTipUiState.Success(response.toInformalTipsVO()))
    }
}
