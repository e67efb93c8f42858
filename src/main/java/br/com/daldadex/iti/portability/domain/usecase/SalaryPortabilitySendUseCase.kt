/*
 * Declares submit and observe, both taking the implementation's nested Params; only submit yields
 * typed UI states.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.presentation.feature.send.state.SubmitSendUiState

import kotlinx.coroutines.flow.Flow

interface SalaryPortabilitySendUseCase {

    fun submit(params: SalaryPortabilitySendUseCaseImpl.Params): Flow<SubmitSendUiState>

    fun observe(params: SalaryPortabilitySendUseCaseImpl.Params): Flow<Any>
}
