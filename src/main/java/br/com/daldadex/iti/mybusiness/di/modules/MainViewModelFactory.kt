/*
 * Builds a MainViewModel for Koin, giving it only the use case that checks whether the store
 * exists. invoke lets the factory be used directly as a definition.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.store.CheckIfStoreExistsUseCase
import br.com.daldadex.iti.mybusiness.presentation.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class MainViewModelFactory : (Scope, DefinitionParameters) -> MainViewModel {
    /**
     * The single dependency must be defined in the scope, or resolution fails when the view model
     * is requested.
     */
    fun createMainViewModel(scope: Scope, parameters: DefinitionParameters) = MainViewModel(
        scope.get<CheckIfStoreExistsUseCase>()
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel =
        createMainViewModel(scope, parameters)

    companion object {
        val instance = MainViewModelFactory()
    }
}
