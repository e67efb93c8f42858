/*
 * Supplies a Koin definition lambda that builds GetConsentContextUseCaseImpl from a
 * ConsentContextDataSource resolved in the calling scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConsentContextUseCaseDefinition {
    val createGetConsentContextUseCase: Scope.(DefinitionParameters) -> GetConsentContextUseCase = {
        val source: ConsentContextDataSource = get()
        GetConsentContextUseCaseImpl(source)
    }
}
