/*
 * Koin factory lambda that builds the use case editing the walkthrough state through the shared
 * preference repository resolved from the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShowWalkThroughEditUseCaseDefinition {
    /**
     * Pairs with the fetch definition below; both take SharedPreferenceRepository, so what one
     * writes is visible to the other when they resolve the same instance.
     */
    val createShowWalkThroughEditUseCase: Scope.(DefinitionParameters) -> SharedPreferenceShowWalkThroughEditUseCase = {
        SharedPreferenceShowWalkThroughEditUseCase(
            get<SharedPreferenceRepository>()
        )
    }
}
