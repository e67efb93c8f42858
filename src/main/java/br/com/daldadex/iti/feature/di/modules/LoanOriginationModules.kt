/*
 * Module builders for loan origination: one registers the two services and the repository, the
 * other registers the use cases. Both are functions, so each call returns a new Module. The
 * services and repository are singles within one Koin application, while every use case is a
 * factory built anew on each injection. ServiceApiBuilder is not defined here and must come from
 * another module of the same application, as LoanKoinContext's paramsModule provides.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.LoanOriginationApi
import br.com.daldadex.iti.feature.data.LoanOriginationCloudApi
import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.data.LoanOriginationRepositoryImpl
import br.com.daldadex.iti.feature.domain.usecases.abandonedcart.LoanOriginationCancelProposalUseCase
import br.com.daldadex.iti.feature.domain.usecases.authentication.LoanOriginationAuthenticationUseCase
import br.com.daldadex.iti.feature.domain.usecases.contract.LoanOriginationContractInfoUseCase
import br.com.daldadex.iti.feature.domain.usecases.home.LoanOriginationHomeUseCase
import br.com.daldadex.iti.feature.domain.usecases.offer.LoanOriginationOfferUseCase
import br.com.daldadex.iti.feature.domain.usecases.offer.LoanOriginationPreAuthenticationUseCase
import br.com.daldadex.iti.feature.domain.usecases.openloan.LoanOriginationOpenLoanProposalUseCase
import br.com.daldadex.iti.feature.domain.usecases.proposals.LoanOriginationCreditProposalUseCase
import br.com.daldadex.iti.feature.domain.usecases.proposals.LoanOriginationFormalizeProposalUseCase
import br.com.daldadex.iti.feature.domain.usecases.simulation.LoanOriginationInstallmentListSimulationUseCase
import br.com.daldadex.iti.feature.domain.usecases.simulation.LoanOriginationInstallmentNumberSimulationUseCase
import br.com.daldadex.iti.feature.domain.usecases.smarthome.LoanOriginationTestDecisionUseCase
import br.com.daldadex.iti.feature.domain.usecases.terms.LoanOriginationTermsUseCase
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.dsl.module

/** The loan origination services, built with the host's ServiceApiBuilder, and their repository. */
fun loanOriginationDataModule() = module {
    // The explicit type argument is needed because create is called on the result of get() rather
    // than passing it to a typed parameter. Each service is built once, on first request.
    single { get<ServiceApiBuilder>().create(LoanOriginationApi::class) }
    single { get<ServiceApiBuilder>().create(LoanOriginationCloudApi::class) }
    // The named arguments make clear which service feeds which parameter, and each get() still
    // resolves by that parameter's type. Binding to LoanOriginationRepository lets use cases ask
    // for the interface.
    single<LoanOriginationRepository> { LoanOriginationRepositoryImpl(api = get(), cloudApi = get()) }
}

/** One factory a loan origination use case. */
fun loanOriginationUseCaseModule() = module {
    // Each use case has one constructor argument, resolved by its type when the factory runs.
    factory { LoanOriginationTermsUseCase(get()) }
    factory { LoanOriginationAuthenticationUseCase(get()) }
    factory { LoanOriginationCancelProposalUseCase(get()) }
    factory { LoanOriginationContractInfoUseCase(get()) }
    factory { LoanOriginationHomeUseCase(get()) }
    factory { LoanOriginationOfferUseCase(get()) }
    factory { LoanOriginationPreAuthenticationUseCase(get()) }
    factory { LoanOriginationOpenLoanProposalUseCase(get()) }
    factory { LoanOriginationCreditProposalUseCase(get()) }
    factory { LoanOriginationFormalizeProposalUseCase(get()) }
    factory { LoanOriginationInstallmentListSimulationUseCase(get()) }
    factory { LoanOriginationInstallmentNumberSimulationUseCase(get()) }
    factory { LoanOriginationTestDecisionUseCase(get()) }
}
