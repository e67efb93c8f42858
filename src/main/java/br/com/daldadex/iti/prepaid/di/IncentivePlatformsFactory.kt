/*
 * Builds an IncentivePlatformsUseCase for Koin around the PrepaidRepository looked up in the
 * supplied scope; the definition parameters are part of the signature only.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.IncentivePlatformsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IncentivePlatformsFactory {

    @Suppress("Unused")
    fun createIncentivePlatformsUseCase(

        scope: Scope,
        params: DefinitionParameters

    ): IncentivePlatformsUseCase =
        IncentivePlatformsUseCase(scope.get<PrepaidRepository>())

}
