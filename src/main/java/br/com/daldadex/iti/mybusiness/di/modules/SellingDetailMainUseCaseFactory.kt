/*
 * Assembles SellingDetailMainUseCase for Koin from the selling-detail repository, the
 * IoDispatcher-qualified dispatcher and a new error counter.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailMainUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailMainUseCaseFactory {
    fun createSellingDetailMainUseCase(scope: Scope, parameters: DefinitionParameters): SellingDetailMainUseCase {
        // Argument order must match the constructor: repository, dispatcher, error counter; the
        // named qualifier must match how the dispatcher was registered.
        return SellingDetailMainUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
