/*
 * Assembles a SellingDetailPayerInformationUseCase from scope lookups of the selling detail
 * repository, the dispatcher registered under IoDispatcher and an ErrorCounterBO, ignoring the
 * definition parameters.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPayerInformationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailPayerInformationUseCaseDefinition {
    fun createSellingDetailPayerInformationUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailPayerInformationUseCase {
        // Any of the three gets throws if its type, or the named dispatcher, has no definition
        // visible from this scope.
        return SellingDetailPayerInformationUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>(),
        )
    }
}
