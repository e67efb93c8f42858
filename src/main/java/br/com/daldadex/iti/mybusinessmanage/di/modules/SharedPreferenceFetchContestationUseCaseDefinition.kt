/*
 * Provides SharedPreferenceFetchContestationUseCase to Koin by resolving a
 * SharedPreferenceRepository from the scope and passing it to the use case constructor.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceFetchContestationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferenceFetchContestationUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SharedPreferenceFetchContestationUseCase> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SharedPreferenceFetchContestationUseCase {

        // The only dependency; unlike the charge use cases, no dispatcher or ErrorCounterBO is
        // requested, so this definition needs just the repository binding.
        val repo: SharedPreferenceRepository = scope.get()

        return SharedPreferenceFetchContestationUseCase(
            repo
        )
    }
}
