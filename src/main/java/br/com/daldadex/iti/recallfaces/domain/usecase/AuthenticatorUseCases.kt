package br.com.daldadex.iti.recallfaces.domain.usecase

import br.com.daldadex.iti.recallfaces.data.repository.AuthenticatorClientRepository
import br.com.daldadex.iti.recallfaces.domain.entity.ResultOf
import br.com.daldadex.iti.recallfaces.domain.usecase.authenticator.CheckRiskUseCase

/** The face capture (by the biometry SDK) and the risk check of what it captured. */
class AuthenticatorUseCases(
    private val checkRiskUseCase: CheckRiskUseCase,
    private val repository: AuthenticatorClientRepository
) {
    fun observeRisk() = checkRiskUseCase.observeRisk()

    suspend fun awaitCapture(): ResultOf<String> = repository.awaitCapture()
}
