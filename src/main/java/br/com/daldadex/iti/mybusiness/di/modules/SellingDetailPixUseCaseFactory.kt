/*
 * Assembles SellingDetailPixUseCase for Koin from the selling-detail repository, the
 * IoDispatcher-qualified dispatcher and an error counter.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailPixUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailPixUseCaseFactory {
    fun createSellingDetailPixUseCase(scope: Scope, parameters: DefinitionParameters): SellingDetailPixUseCase {
        // Repository and error counter are resolved by type alone, so each needs an unqualified
        // definition visible from this scope.
        return SellingDetailPixUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
