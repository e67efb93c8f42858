/*
 * Builds the we-take-care use case over a UserConsentHomeRepository resolved from the Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetWeTakeCareUseCase instances.
 */
internal object GetWeTakeCareUseCaseFactory {
    /**
     * Three factories resolve UserConsentHomeRepository (this one, enable-v2 and
     * home-information), so a change to that binding reaches all three use cases.
     */
    fun createGetWeTakeCareUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetWeTakeCareUseCase {
        val repository =
            scope.get<UserConsentHomeRepository>()
        return GetWeTakeCareUseCaseImpl(repository)
    }
}
