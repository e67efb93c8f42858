/*
 * Declares a use case that supplies informal tips as a flow of success states.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.presentation.feature.informal.tips.state.InformalTipUiState

import kotlinx.coroutines.flow.Flow

interface SalaryPortabilityInformalTipsUseCase {

    fun getTips(): Flow<InformalTipUiState.Success>
}
