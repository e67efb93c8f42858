/*
 * Builds a SharedPreferenceContestationFetchUseCase from the SharedPreferenceRepository in the
 * Koin scope. It follows the same shape as the edit factory: invoke hands the scope and parameters
 * to the create method, which looks up the repository and constructs the use case.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceContestationFetchUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferenceContestationFetchUseCaseFactory :
    Function2<Scope, DefinitionParameters, SharedPreferenceContestationFetchUseCase> {
    fun createSharedPreferenceContestationFetchUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): SharedPreferenceContestationFetchUseCase {
        // This resolves the same repository type as the contestation edit factory, so both use
        // cases read from and write to whatever single binding the scope provides.
        val repo_int = scope.get<SharedPreferenceRepository>()

        return SharedPreferenceContestationFetchUseCase(
            repo_int
        )
    }

    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ): SharedPreferenceContestationFetchUseCase {
        return createSharedPreferenceContestationFetchUseCase(p1, p2)
    }
}
