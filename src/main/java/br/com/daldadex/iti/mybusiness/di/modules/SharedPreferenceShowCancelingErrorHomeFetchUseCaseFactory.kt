/*
 * Builds a SharedPreferenceShowCancelingErrorHomeFetchUseCase from the SharedPreferenceRepository
 * in the Koin scope. This fetch counterpart pairs with the canceling error edit factory, and
 * invoke delegates to the create method so the object can be registered as a definition.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeFetchUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferenceShowCancelingErrorHomeFetchUseCaseFactory :
    Function2<Scope, DefinitionParameters, SharedPreferenceShowCancelingErrorHomeFetchUseCase> {
    fun createSharedPreferenceShowCancelingErrorHomeFetchUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): SharedPreferenceShowCancelingErrorHomeFetchUseCase {
        // The same repository binding is shared with the edit use case, so a value saved through
        // one is read back through this one only if both resolve the same instance.
        val repo_int = scope.get<SharedPreferenceRepository>()

        return SharedPreferenceShowCancelingErrorHomeFetchUseCase(
            repo_int
        )
    }

    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ): SharedPreferenceShowCancelingErrorHomeFetchUseCase {
        return createSharedPreferenceShowCancelingErrorHomeFetchUseCase(p1, p2)
    }
}
