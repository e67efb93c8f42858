/*
 * Koin factory lambda that builds the use case reading the walkthrough state from the shared
 * preference repository resolved from the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShowWalkThroughFetchUseCaseDefinition {
    /**
     * Like its edit counterpart, it depends only on the repository and ignores
     * DefinitionParameters, so every resolution is configured identically.
     */
    val createShowWalkThroughFetchUseCase: Scope.(DefinitionParameters) -> SharedPreferenceShowWalkThroughFetchUseCase = {
        SharedPreferenceShowWalkThroughFetchUseCase(
            get<SharedPreferenceRepository>()
        )
    }
}
