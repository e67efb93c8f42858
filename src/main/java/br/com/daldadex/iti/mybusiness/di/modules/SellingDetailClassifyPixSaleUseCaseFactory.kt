/*
 * Assembles SellingDetailClassifyPixSaleUseCase for Koin from the selling-detail repository, the
 * IoDispatcher-qualified dispatcher and an error counter, all taken from the calling scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailClassifyPixSaleUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailClassifyPixSaleUseCaseFactory {
    fun createSellingDetailClassifyPixSaleUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailClassifyPixSaleUseCase {
        // Because ErrorCounterBO is registered with factory, this use case receives its own
        // counter, not one shared with other use cases.
        return SellingDetailClassifyPixSaleUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
