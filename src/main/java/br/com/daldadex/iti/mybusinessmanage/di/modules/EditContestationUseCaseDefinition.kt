/*
 * Koin factory lambda that builds the contestation-editing use case over the shared preference
 * repository resolved from the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceEditContestationUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditContestationUseCaseDefinition {
    /**
     * The repository comes from the same scope, so this use case and the walkthrough use cases may
     * read and write one shared store.
     */
    val createEditContestationUseCase: Scope.(DefinitionParameters) -> SharedPreferenceEditContestationUseCase = {
        SharedPreferenceEditContestationUseCase(
            get<SharedPreferenceRepository>()
        )
    }
}
