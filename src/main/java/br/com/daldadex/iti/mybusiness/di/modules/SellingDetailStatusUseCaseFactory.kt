/*
 * Assembles SellingDetailStatusUseCase for Koin from the selling-detail repository, the
 * IoDispatcher-qualified dispatcher and an error counter.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailStatusUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailStatusUseCaseFactory {
    fun createSellingDetailStatusUseCase(scope: Scope, parameters: DefinitionParameters): SellingDetailStatusUseCase {
        // Dependencies resolve in argument order; if the repository lookup throws, the dispatcher
        // and error counter are never requested.
        return SellingDetailStatusUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
