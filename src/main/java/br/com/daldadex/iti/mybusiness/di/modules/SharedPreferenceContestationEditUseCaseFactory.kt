/*
 * Builds a SharedPreferenceContestationEditUseCase whose only dependency is the
 * SharedPreferenceRepository resolved from the Koin scope. The object implements a two-argument
 * function of scope and parameters, and invoke forwards to the create method, so it can be passed
 * straight to a module definition.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceContestationEditUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferenceContestationEditUseCaseFactory :
    Function2<Scope, DefinitionParameters, SharedPreferenceContestationEditUseCase> {
    fun createSharedPreferenceContestationEditUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): SharedPreferenceContestationEditUseCase {
        // Koin must already hold a SharedPreferenceRepository binding, or this lookup fails before
        // the use case is constructed.
        val repo_int = scope.get<SharedPreferenceRepository>()

        return SharedPreferenceContestationEditUseCase(
            repo_int
        )
    }

    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ): SharedPreferenceContestationEditUseCase {
        return createSharedPreferenceContestationEditUseCase(p1, p2)
    }
}
