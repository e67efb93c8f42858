package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase

/** Supplies the consent use cases, with the clearing and reading ones grouped in their own factories. */
internal interface ConsentUseCaseFactory {
    val clearConsentUseCaseFactory: ClearConsentUseCaseFactory
    val getConsentUseCaseFactory: GetConsentUseCaseFactory
    val revokeConsentUseCase: RevokeConsentUseCase
    val oAuthValidationUseCase: OAuthValidationUseCase
    val sendHybridFlowTrankingUseCase: SendHybridFlowTrankingUseCase
}
