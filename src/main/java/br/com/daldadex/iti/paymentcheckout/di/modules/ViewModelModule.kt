/*
 * Builds a Koin module with five Android view models, each given its tracker and, for the checkout
 * view model, the two use cases that UseCaseModule registers. Each view model is bound under its
 * interface type, so callers ask for the interface and receive the Impl. Dependencies are resolved
 * only when a view model is first requested, so the use case and tracker definitions must be
 * loaded alongside this module.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.domain.usecase.ListCredentialsUseCase
import br.com.daldadex.iti.paymentcheckout.domain.usecase.UpdateDuePaymentQRCodeAndCredentialsUseCase
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutViewModelImpl
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials.CredentialsViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials.CredentialsViewModelImpl
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.message.MessageViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.message.MessageViewModelImpl
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.ReviewViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.ReviewViewModelImpl
import br.com.daldadex.iti.paymentcheckout.presentation.completion.CompletedPaymentViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.CompletedPaymentViewModelImpl
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion.CompletionTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials.CredentialsTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.message.MessageTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.ReviewTracker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class ViewModelModule {
    private val viewModelsModule = module {
        // viewModel ties each instance to the requesting ViewModelStoreOwner, so it lasts through
        // configuration changes rather than being one shared single.
        viewModel {
            // The cast makes Koin key this definition by PaymentCheckoutViewModel, so a request
            // for PaymentCheckoutViewModelImpl itself would find no definition.
            PaymentCheckoutViewModelImpl(get<ListCredentialsUseCase>(), get<UpdateDuePaymentQRCodeAndCredentialsUseCase>(), get<PaymentCheckoutTracker>()) as PaymentCheckoutViewModel
        }
        viewModel {
            CredentialsViewModelImpl(get<CredentialsTracker>()) as CredentialsViewModel
        }
        viewModel {
            ReviewViewModelImpl(get<ReviewTracker>()) as ReviewViewModel
        }
        viewModel {
            MessageViewModelImpl(get<MessageTracker>()) as MessageViewModel
        }
        viewModel {
            CompletedPaymentViewModelImpl(get<CompletionTracker>()) as CompletedPaymentViewModel
        }
    }

    /**
     * Returned as a list, in the same shape as UseCaseModule.getModules.
     */
    fun getModules(): List<Module> = listOf(viewModelsModule)
}
