/*
 * Registers the payment check-in view models in a Koin module so screens can obtain them by type.
 * Each definition ties a requested type to a constructor whose dependencies Koin resolves with
 * get() from other loaded modules. Those modules must be loaded together with this one. Nothing is
 * resolved until a screen asks for the view model.
 */
package br.com.daldadex.iti.payment.checkIn.di.modules

import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubViewModelImpl
import br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus.PaymentStatusViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.pixdown.PixOutViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.pixdown.PixOutViewModelImpl
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.RecentPaymentsManagementViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.RecentPaymentsManagementViewModelImpl
import br.com.daldadex.iti.payment.checkIn.presentation.router.PaymentCheckInRouterViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.value.PaymentTransferValueViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.value.PaymentTransferValueViewModelImpl

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ViewModelsModule {

    /**
     * The module is built once per ViewModelsModule instance. The get() calls inside each lambda
     * run only when that view model is requested, so a missing dependency fails then, not at
     * startup.
     */
    private val viewModelModule = module {

        // Registered under the interface type, so callers must ask for PaymentHubViewModel; asking
        // for the Impl class finds no definition.
        viewModel<PaymentHubViewModel> {
            PaymentHubViewModelImpl(
                tracker = get(),
                getRecentPaymentsUseCase = get(),
                getPixDestinationInfoByTransactionIdUseCase = get(),
                getIsFirstAccessFeatureUseCase = get()
            )
        }

        viewModel<PaymentTransferValueViewModel> {
            PaymentTransferValueViewModelImpl(
                tracker = get(),
                sessionAccountInfo = get(),
                getPaymentMethodsUseCase = get(),
                getPaymentLimitAndBalanceUseCase = get(),
                identifyErrorByDocNumbersUseCase = get(),
                externalRoutes = get()
            )
        }

        // These two are registered under their own concrete classes because no separate interface
        // is bound.
        viewModel<PaymentCheckInRouterViewModel> {
            PaymentCheckInRouterViewModel(getNewJourneyTogglesUseCase = get())
        }

        viewModel<PaymentStatusViewModel> {
            PaymentStatusViewModel(useCase = get())
        }

        viewModel<PixOutViewModel> {
            PixOutViewModelImpl(tracker = get())
        }

        viewModel<RecentPaymentsManagementViewModel> {
            RecentPaymentsManagementViewModelImpl(
                tracker = get(),
                getRecentPaymentsContactsUseCase = get(),
                deleteRecentPaymentContactUseCase = get()
            )
        }
    }

    /**
     * Returns a one-element list for loading into Koin.
     */
    fun getModules() = listOf(viewModelModule)
}
