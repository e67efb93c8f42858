/*
 * Builds a SellingDetailPaymentUseCase whose repository, IoDispatcher-qualified dispatcher and
 * ErrorCounterBO all come from the Koin scope; the parameters argument is accepted but never read.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPaymentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailPaymentUseCaseDefinition {
    fun createSellingDetailPaymentUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailPaymentUseCase {
        // Without the named qualifier the lookup would target an unqualified CoroutineDispatcher
        // definition instead of the IoDispatcher one.
        return SellingDetailPaymentUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>(),
        )
    }
}
