package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.ClearConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.ConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.GetConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase

/** Hands out the consent use cases and the nested factories given to its constructor. */
internal class ConsentUseCaseFactoryImpl(
    override val clearConsentUseCaseFactory: ClearConsentUseCaseFactory,
    override val getConsentUseCaseFactory: GetConsentUseCaseFactory,
    override val revokeConsentUseCase: RevokeConsentUseCase,
    override val oAuthValidationUseCase: OAuthValidationUseCase,
    override val sendHybridFlowTrankingUseCase: SendHybridFlowTrankingUseCase
) : ConsentUseCaseFactory
