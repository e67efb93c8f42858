/*
 * Builds the Koin module that wires the error counter and the selling-detail and statement use
 * cases, each through its own factory object.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

fun featureModuleProvider(): Module = module {
    // factory makes Koin run the lambda on every request, so each consumer gets a new instance;
    // this is the resolving Scope and it is the DefinitionParameters, both passed through.
    factory { ErrorCounterFactory.createErrorCounter(this, it) }

    // domain
    factory { SellingDetailMainUseCaseFactory.createSellingDetailMainUseCase(this, it) }
    factory { SellingDetailPixUseCaseFactory.createSellingDetailPixUseCase(this, it) }
    factory { SellingDetailPaymentUseCaseFactory.createSellingDetailPaymentUseCase(this, it) }
    factory { SellingDetailStatusUseCaseFactory.createSellingDetailStatusUseCase(this, it) }
    factory { SellingDetailReceivementUseCaseFactory.createSellingDetailReceivementUseCase(this, it) }
    factory { SellingDetailPayerInformationUseCaseFactory.createSellingDetailPayerInformationUseCase(this, it) }
    factory { SellingDetailClassifyPixSaleUseCaseFactory.createSellingDetailClassifyPixSaleUseCase(this, it) }
    factory { GetConsolidatedUseCaseFactory.createGetConsolidatedUseCase(this, it) }
    factory { GetStatementTimelineUseCaseFactory.createGetStatementTimelineUseCase(this, it) }
}
