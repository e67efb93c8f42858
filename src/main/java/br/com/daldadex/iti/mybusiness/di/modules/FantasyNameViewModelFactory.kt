/*
 * Builds a FantasyNameViewModel around an UpdateStoreUseCase taken from the Koin scope. invoke
 * delegates to the create method, so the object fits where a definition lambda is expected.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.store.UpdateStoreUseCase
import br.com.daldadex.iti.mybusiness.presentation.settings.fantasyName.FantasyNameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FantasyNameViewModelFactory :
    Function2<Scope, DefinitionParameters, FantasyNameViewModel> {
    fun createFantasyNameViewModel(
        scope: Scope,
        parameters: DefinitionParameters
    ): FantasyNameViewModel {
        // The use case is resolved from the scope rather than built here, so a definition for it
        // must be registered, such as one backed by UpdateStoreUseCaseFactory.
        val usuc_int = scope.get<UpdateStoreUseCase>()

        return FantasyNameViewModel(
            usuc_int
        )
    }

    override fun invoke(p1: Scope, p2: DefinitionParameters): FantasyNameViewModel {
        return createFantasyNameViewModel(p1, p2)
    }
}
