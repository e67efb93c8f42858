/*
 * Builds a SharedPreferenceShowCancelingErrorHomeEditUseCase whose single dependency is the
 * SharedPreferenceRepository taken from the Koin scope. invoke forwards both arguments to the
 * create method, which lets the object serve directly as the definition function Koin calls when
 * this use case is requested.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeEditUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferenceShowCancelingErrorHomeEditUseCaseFactory :
    Function2<Scope, DefinitionParameters, SharedPreferenceShowCancelingErrorHomeEditUseCase> {
    fun createSharedPreferenceShowCancelingErrorHomeEditUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): SharedPreferenceShowCancelingErrorHomeEditUseCase {
        // The lookup is by type alone, with no qualifier, so the scope must hold exactly one
        // unnamed SharedPreferenceRepository binding for this to resolve.
        val repo_int = scope.get<SharedPreferenceRepository>()

        return SharedPreferenceShowCancelingErrorHomeEditUseCase(
            repo_int
        )
    }

    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ): SharedPreferenceShowCancelingErrorHomeEditUseCase {
        return createSharedPreferenceShowCancelingErrorHomeEditUseCase(p1, p2)
    }
}
