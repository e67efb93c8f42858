/*
 * Builds a SharedPreferenceShowWalkThroughFetchUseCase around the SharedPreferenceRepository taken
 * from the Koin scope. Its expression-bodied invoke forwards to the create method, making the
 * object usable directly as a definition function.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferenceShowWalkThroughFetchUseCaseFactory : Function2<Scope, DefinitionParameters, SharedPreferenceShowWalkThroughFetchUseCase> {
    fun createSharedPreferenceShowWalkThroughFetchUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): SharedPreferenceShowWalkThroughFetchUseCase {
        // This resolves the same type as the walk-through edit factory, so both use cases go
        // through one repository binding.
        val repo_int = scope.get<SharedPreferenceRepository>()

        return SharedPreferenceShowWalkThroughFetchUseCase(
            repo_int
        )
    }

    override fun invoke(p1: Scope, p2: DefinitionParameters) : SharedPreferenceShowWalkThroughFetchUseCase =
        createSharedPreferenceShowWalkThroughFetchUseCase(p1, p2)
}
