/*
 * Builds a CheckIfStoreExistsUseCase from the store repository, the "IoDispatcher" dispatcher and
 * the error counter, all resolved from the Koin scope on every call. invoke forwards to the create
 * method, which lets the object act as a Koin definition function.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.store.StoreRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.store.CheckIfStoreExistsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CheckIfStoreExistsUseCaseFactory :
    Function2<Scope, DefinitionParameters, CheckIfStoreExistsUseCase> {
    fun createCheckIfStoreExistsUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): CheckIfStoreExistsUseCase {
        val repo_int = scope.get<StoreRepository>()
        // Resolution goes by type plus qualifier, so a dispatcher registered without the
        // "IoDispatcher" name would not satisfy this lookup.
        val dispatcher_int = scope.get<CoroutineDispatcher>(qualifier = named("IoDispatcher"))
        val errorBO_int = scope.get<ErrorCounterBO>()

        // The three arguments go in by position and must match the constructor's parameter order.
        return CheckIfStoreExistsUseCase(
            repo_int, dispatcher_int, errorBO_int
        )
    }

    override fun invoke(p1: Scope, p2: DefinitionParameters): CheckIfStoreExistsUseCase =
        createCheckIfStoreExistsUseCase(p1, p2)
}
