/*
 * Koin factory lambda that builds the Pix sale classification view model, wiring it to the
 * classify use case resolved from the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailClassifyPixSaleUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale.ClassifyPixSaleViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClassifyPixSaleViewModelDefinition {
    /**
     * Resolution fails if no SellingDetailClassifyPixSaleUseCase is registered, since get has no
     * fallback; the DefinitionParameters go unused.
     */
    val createClassifyPixSaleViewModel: Scope.(DefinitionParameters) -> ClassifyPixSaleViewModel = {
        ClassifyPixSaleViewModel(
            get<SellingDetailClassifyPixSaleUseCase>()
        )
    }
}
