package br.com.daldadex.iti.mybusinessmanage.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Single definitions keep one instance per Koin container, so all selling-detail use cases share
 * the same ErrorCounterBO and the same data source.
 */
public fun featureModuleProvider(): Module = module {
    single { ErrorCounterBeanDefinition.createErrorCounterBO(this, it) }
    factory { CancellationLoadingViewModelDefinition.createCancellationLoadingViewModel(this, it) }
    factory { StatementErrorDefinition.createStatementError(this, it) }
    single { SellingDetailDataSourceDefinition.createSellingDetailDataSource(this, it) }
    // Factory: each injection builds a fresh use case, while its dependencies come from the
    // singles above.
    factory { SellingDetailMainUseCaseDefinition.createSellingDetailMainUseCase(this, it) }
    factory { SellingDetailReceivementUseCaseDefinition.createSellingDetailReceivementUseCase(this, it) }
    factory { SellingDetailStatusUseCaseDefinition.createSellingDetailStatusUseCase(this, it) }
    factory { SellingDetailPaymentUseCaseDefinition.createSellingDetailPaymentUseCase(this, it) }
    factory { SellingDetailPayerInformationUseCaseDefinition.createSellingDetailPayerInformationUseCase(this, it) }
    factory { SellingDetailPixUseCaseDefinition.createSellingDetailPixUseCase(this, it) }
    factory { SellingDetailClassifyPixSaleUseCaseDefinition.createSellingDetailClassifyPixSaleUseCase(this, it) }
}
