/*
 * Builds SettingsViewModel for Koin: the object forwards to the Scope extension, which resolves
 * SettingsUseCase and MyBusinessExternalRoutes from the same scope and passes them in constructor
 * order.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.settings.SettingsUseCase
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.mybusiness.presentation.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : Function2<Scope, DefinitionParameters, SettingsViewModel> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): SettingsViewModel = scope.createSettingsViewModel(parameters)
}

public fun Scope.createSettingsViewModel(parameters : DefinitionParameters): SettingsViewModel = SettingsViewModel(
	get<SettingsUseCase>(null, null), get<MyBusinessExternalRoutes>(null, null)
)
