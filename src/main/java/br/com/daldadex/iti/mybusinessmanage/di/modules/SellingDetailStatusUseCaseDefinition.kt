/*
 * Creates a SellingDetailStatusUseCase from the repository, the IoDispatcher dispatcher and an
 * ErrorCounterBO, all obtained from the scope; the parameters are unused.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailStatusUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailStatusUseCaseDefinition {
    fun createSellingDetailStatusUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailStatusUseCase {
        // Because the dispatcher is looked up, replacing the IoDispatcher registration changes
        // what this use case receives without editing this factory.
        return SellingDetailStatusUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>(),
        )
    }
}
