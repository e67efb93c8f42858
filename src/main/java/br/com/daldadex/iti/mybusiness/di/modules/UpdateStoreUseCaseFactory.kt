/*
 * Builds an UpdateStoreUseCase from the store repository, the "IoDispatcher" dispatcher and the
 * error counter, all resolved from the Koin scope. FantasyNameViewModelFactory asks the scope for
 * an UpdateStoreUseCase, so a definition backed by this factory can supply that view model's
 * dependency.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.store.StoreRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.store.UpdateStoreUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object UpdateStoreUseCaseFactory : Function2<Scope, DefinitionParameters, UpdateStoreUseCase> {
    fun createUpdateStoreUseCase(scope: Scope, parameters: DefinitionParameters): UpdateStoreUseCase {
        val repo_int = scope.get<StoreRepository>()
        // The dispatcher is chosen by name, and this one must match a registered "IoDispatcher"
        // binding or resolution fails.
        val dispatcher_int = scope.get<CoroutineDispatcher>(qualifier = named("IoDispatcher"))
        val errorBO_int = scope.get<ErrorCounterBO>()

        // The constructor takes its arguments by position in the order repository, dispatcher,
        // error counter.
        return UpdateStoreUseCase(
            repo_int,
            dispatcher_int,
            errorBO_int
        )
    }

    override fun invoke(p1: Scope, p2: DefinitionParameters) : UpdateStoreUseCase =
        createUpdateStoreUseCase(p1, p2)
}
