/*
 * Koin factory lambda that assembles the selling detail view model from six use cases (main,
 * payment, status, receivement, payer information and Pix) resolved from the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailMainUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPayerInformationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPaymentUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPixUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailReceivementUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailStatusUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail.SellingDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SellingDetailViewModelDefinition {
    /**
     * The six lookups run in constructor order, and all six definitions must be registered before
     * this one is resolved, because any missing one makes the whole construction fail. Each get
     * names its type explicitly, so reordering the arguments is caught at compile time rather than
     * silently miswiring a use case. DefinitionParameters are ignored, so the view model cannot
     * receive per-screen values through this lambda.
     */
    val createSellingDetailViewModel: Scope.(DefinitionParameters) -> SellingDetailViewModel = {
        SellingDetailViewModel(
            get<SellingDetailMainUseCase>(),
            get<SellingDetailPaymentUseCase>(),
            get<SellingDetailStatusUseCase>(),
            get<SellingDetailReceivementUseCase>(),
            get<SellingDetailPayerInformationUseCase>(),
            get<SellingDetailPixUseCase>()
        )
    }
}
