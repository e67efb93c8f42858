/*
 * Use case with no parameter. loadFlow returns the settings repository's flow unchanged, so each
 * Result it emits, whether Success, Loading or Error, reaches the caller as it is, with no mapping
 * of the answer.
 */
package br.com.daldadex.iti.mybusiness.domain.settings

import br.com.daldadex.iti.mybusiness.data.settings.SettingsRepository
import br.com.daldadex.iti.mybusiness.data.settings.remote.response.SettingsDataResponse
import br.com.daldadex.iti.mybusiness.domain.SimpleFlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Loads the business data shown on the settings screen (bffbusinessdata). */
class SettingsUseCase(
    private val settingsRepository: SettingsRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : SimpleFlowUseCase<SettingsDataResponse>(coroutineDispatcher, errorCounter) {
    override fun loadFlow(): Flow<Result<SettingsDataResponse>> = settingsRepository.fetchBusinessData()
}
