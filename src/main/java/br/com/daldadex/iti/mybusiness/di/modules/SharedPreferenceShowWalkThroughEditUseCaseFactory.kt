/*
 * Builds a SharedPreferenceShowWalkThroughEditUseCase from the SharedPreferenceRepository resolved
 * in the Koin scope. invoke delegates to the create method, so the object can be given to a module
 * wherever a scope-and-parameters definition function is expected.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferenceShowWalkThroughEditUseCaseFactory :
    Function2<Scope, DefinitionParameters, SharedPreferenceShowWalkThroughEditUseCase> {
    fun createSharedPreferenceShowWalkThroughEditUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): SharedPreferenceShowWalkThroughEditUseCase {
        // If no SharedPreferenceRepository is registered in the scope, Koin fails here and no use
        // case is created.
        val repo_int = scope.get<SharedPreferenceRepository>()

        return SharedPreferenceShowWalkThroughEditUseCase(
            repo_int
        )
    }

    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ): SharedPreferenceShowWalkThroughEditUseCase {
        return createSharedPreferenceShowWalkThroughEditUseCase(p1, p2)
    }
}
