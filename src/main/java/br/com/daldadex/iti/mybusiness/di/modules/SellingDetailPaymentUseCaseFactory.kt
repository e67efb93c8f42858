/*
 * Assembles SellingDetailPaymentUseCase for Koin from the selling-detail repository, the
 * IoDispatcher-qualified dispatcher and an error counter.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailPaymentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailPaymentUseCaseFactory {
    fun createSellingDetailPaymentUseCase(scope: Scope, parameters: DefinitionParameters): SellingDetailPaymentUseCase {
        // The dispatcher is looked up by the IoDispatcher name; without a definition under that
        // exact qualifier, scope.get throws instead of returning an unqualified dispatcher.
        return SellingDetailPaymentUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
