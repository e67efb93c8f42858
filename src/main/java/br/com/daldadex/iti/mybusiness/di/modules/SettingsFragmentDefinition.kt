/*
 * Supplies SettingsFragment to Koin: the object matches Koin's factory signature and delegates to
 * the Scope extension, which calls the no-argument constructor and ignores the parameters.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.presentation.settings.SettingsFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsFragmentDefinition : Function2<Scope, DefinitionParameters, SettingsFragment> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): SettingsFragment = scope.createSettingsFragment(parameters)
}

public fun Scope.createSettingsFragment(parameters : DefinitionParameters): SettingsFragment = SettingsFragment(
	
)
