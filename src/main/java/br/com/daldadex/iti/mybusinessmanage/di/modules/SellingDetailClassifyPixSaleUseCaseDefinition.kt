/*
 * Constructs a SellingDetailClassifyPixSaleUseCase from three scope lookups: the selling detail
 * repository, the CoroutineDispatcher qualified as IoDispatcher, and an ErrorCounterBO; the
 * parameters argument is never read.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailClassifyPixSaleUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SellingDetailClassifyPixSaleUseCaseDefinition {
    fun createSellingDetailClassifyPixSaleUseCase(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SellingDetailClassifyPixSaleUseCase {
        // The qualifier string must equal the dispatcher's registered name exactly, otherwise
        // resolution fails when this factory runs.
        return SellingDetailClassifyPixSaleUseCase(
            scope.get<SellingDetailRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>(),
        )
    }
}
