package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase

/** Supplies the use case that clears the stored consent information. */
internal interface ClearConsentUseCaseFactory {
    val clearConsentInfoUseCase: ClearConsentInfoUseCase
}
