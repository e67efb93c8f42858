/*
 * Binds PaymentClipboardViewModel to PaymentClipboardViewModelImpl through Koin's viewModel
 * definition. The implementation gets two use cases, a clipboard content handler, a session
 * provider and a tracker. getModules returns the module so it can be loaded with the others. It
 * depends on the use case singletons from UseCaseModule and on declarations of the remaining
 * collaborators elsewhere.
 */
package br.com.daldadex.iti.paymentclipboard.di.modules

import br.com.daldadex.iti.paymentclipboard.domain.usecase.GetQRCodePixDataUseCase
import br.com.daldadex.iti.paymentclipboard.domain.usecase.ValidatePixKeyUseCase
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.PaymentClipboardViewModel
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.PaymentClipboardViewModelImpl
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardTracker
import br.com.daldadex.iti.paymentclipboard.presentation.utils.PaymentClipboardSessionProvider
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.ClipContentHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal class ViewModelsModule {
    private val viewModelModule = module {
        // Declared under the interface type, so callers must request PaymentClipboardViewModel;
        // the instance is scoped to its Android ViewModel owner while the injected use cases stay
        // shared.
        viewModel<PaymentClipboardViewModel> {
            PaymentClipboardViewModelImpl(
                getQRCodePixDataUseCase = get<GetQRCodePixDataUseCase>(),
                validatePixKeyUseCase = get<ValidatePixKeyUseCase>(),
                clipHandler = get<ClipContentHandler>(),
                sessionProvider = get<PaymentClipboardSessionProvider>(),
                tracker = get<PaymentClipboardTracker>()
            )
        }
    }

    fun getModules(): List<Module> {
        return listOf(viewModelModule)
    }
}
