/*
 * Creates a SellingDetailMainUseCase from the repository, the IoDispatcher-qualified dispatcher
 * and an ErrorCounterBO, all resolved from the Koin scope; the definition parameters are not used.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailMainUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailMainUseCaseDefinition {
    fun createSellingDetailMainUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailMainUseCase {
        // The three arguments have distinct types, so a reordered constructor fails to compile
        // rather than miswiring.
        return SellingDetailMainUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>(),
        )
    }
}
