/*
 * Assembles SellingDetailReceivementUseCase for Koin from the selling-detail repository, the
 * IoDispatcher-qualified dispatcher and an error counter, all resolved from the calling scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailReceivementUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailReceivementUseCaseFactory {
    fun createSellingDetailReceivementUseCase(scope: Scope, parameters: DefinitionParameters): SellingDetailReceivementUseCase {
        // The error counter comes from a factory definition, so this use case gets a fresh
        // ErrorCounterBO each time it is built.
        return SellingDetailReceivementUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
