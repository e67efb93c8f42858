/*
 * Builds HomeLastSalesUseCase for Koin: the object forwards Koin's factory call to the Scope
 * extension, which pulls the use case's three dependencies from the same scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.home.lastsales.LastSalesRepository
import br.com.daldadex.iti.mybusiness.domain.home.HomeLastSalesUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HomeLastSalesUseCaseDefinition : Function2<Scope, DefinitionParameters, HomeLastSalesUseCase> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): HomeLastSalesUseCase = scope.createHomeLastSalesUseCase(parameters)
}

public fun Scope.createHomeLastSalesUseCase(parameters : DefinitionParameters): HomeLastSalesUseCase = HomeLastSalesUseCase(
	get<LastSalesRepository>(null, null), get<CoroutineDispatcher>(named("IoDispatcher"), null), get<ErrorCounterBO>(null, null)
)
