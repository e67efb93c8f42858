package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.ClearConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase

/** Hands out the clearing use case given to its constructor. */
internal class ClearConsentUseCaseFactoryImpl(
    override val clearConsentInfoUseCase: ClearConsentInfoUseCase
) : ClearConsentUseCaseFactory
