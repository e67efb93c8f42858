/*
 * Builds SettingsUseCase for Koin: the object forwards Koin's factory call to the Scope extension,
 * which resolves the use case's three dependencies from the same scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.settings.SettingsRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.settings.SettingsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SettingsUseCaseDefinition : Function2<Scope, DefinitionParameters, SettingsUseCase> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): SettingsUseCase = scope.createSettingsUseCase(parameters)
}

public fun Scope.createSettingsUseCase(parameters : DefinitionParameters): SettingsUseCase = SettingsUseCase(
	get<SettingsRepository>(null, null), get<CoroutineDispatcher>(named("IoDispatcher"), null), get<ErrorCounterBO>(null, null)
)
