/*
 * Wires a SellingDetailReceivementUseCase with the repository, the IoDispatcher-qualified
 * dispatcher and an ErrorCounterBO taken from the Koin scope; the definition parameters are
 * ignored.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailReceivementUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailReceivementUseCaseDefinition {
    fun createSellingDetailReceivementUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailReceivementUseCase {
        // Dependencies are resolved left to right at call time, so a missing repository definition
        // fails before the dispatcher is looked up.
        return SellingDetailReceivementUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>(),
        )
    }
}
