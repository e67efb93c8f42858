/*
 * Builds the Koin definitions for the invoice financing feature. They wire a chain that runs from
 * the API created by the params' apiBuilder, through the remote source and repository, to the
 * GetCharges use case and FinancingExplainViewModel. Each definition resolves its constructor
 * arguments by type with get(), so the chain only resolves once every module from getModules is
 * loaded together.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.injection

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.data.FinancingExplainRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.data.FinancingExplainRepositoryImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.domain.FinancingExplainRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.domain.usecase.GetCharges
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.FinancingChooseOptionsViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.FinancingExplainViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.FinancingHelpViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.FinancingExplainApi
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.FinancingExplainRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.tracker.FinancingTracker
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class InvoiceFinancingModule(
  private val params: CreditCardFeatureParams
) {

  private val apisModule = module {
    single<FinancingExplainApi> {
      // Singles are created on first request, so params.apiBuilder is read then, not when this
      // class is constructed.
      params.apiBuilder.create(FinancingExplainApi::class)
    }
  }

  private val trackerModule: Module = module {
    single { FinancingTracker(get()) }
  }

  private val dataModule = module {
    single<FinancingExplainRemoteSource> { FinancingExplainRemoteSourceImpl(get()) }
    single<FinancingExplainRepository> { FinancingExplainRepositoryImpl(get()) }
  }

  private val useCasesModule = module {
    // A new DefaultDispatcherProvider is built once, when this single is first resolved, and only
    // its io dispatcher is passed on.
    single { GetCharges(get(), DefaultDispatcherProvider().io) }
  }

  private val viewModelModule = module {
    // Each viewModel definition gives every ViewModel owner its own instance, unlike the shared
    // singles above.
    viewModel { FinancingChooseOptionsViewModel() }
    viewModel { FinancingExplainViewModel(get()) }
    viewModel { FinancingHelpViewModel() }
  }

  /**
   * List order does not affect resolution, because Koin looks definitions up only when they are
   * requested.
   */
  fun getModules() = listOf(
    apisModule,
    dataModule,
    trackerModule,
    useCasesModule,
    viewModelModule
  )
}
