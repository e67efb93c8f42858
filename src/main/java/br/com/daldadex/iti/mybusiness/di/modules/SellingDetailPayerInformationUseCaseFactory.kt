/*
 * Assembles SellingDetailPayerInformationUseCase for Koin from the selling-detail repository, the
 * IoDispatcher-qualified dispatcher and an error counter resolved from the calling scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.sellingdetail.SellingDetailPayerInformationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailPayerInformationUseCaseFactory {
    fun createSellingDetailPayerInformationUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailPayerInformationUseCase {
        // Koin resolves these on every request, since featureModuleProvider declares this use case
        // with factory; a missing definition fails at that moment.
        return SellingDetailPayerInformationUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
