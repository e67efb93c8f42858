/*
 * Produces a SellingDetailPixUseCase from the selling detail repository, the CoroutineDispatcher
 * named IoDispatcher and an ErrorCounterBO, all resolved from the given scope; definition
 * parameters play no part.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPixUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailPixUseCaseDefinition {
    fun createSellingDetailPixUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailPixUseCase {
        // Which ErrorCounterBO instance arrives here, shared or fresh, depends on how that type is
        // registered in Koin.
        return SellingDetailPixUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>(),
        )
    }
}
