/*
 * Registers the feature's screen view models with Koin, including the tracking screens from the
 * multiplecardtracking package, in one module returned as a list. Koin fills each get() from other
 * modules' definitions by the parameter type the constructor expects. A definition that is missing
 * therefore fails when that view model is resolved.
 */
package br.com.daldadex.iti.multiplecard.di.module

import br.com.daldadex.iti.multiplecard.presentation.address.viewmodel.CardAddressViewModel
import br.com.daldadex.iti.multiplecard.presentation.advantages.viewmodel.CardAdvantagesViewModel
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockCardViewModel
import br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue.DeliveryOverdueViewModel
import br.com.daldadex.iti.multiplecard.presentation.errorview.ErrorViewModel
import br.com.daldadex.iti.multiplecard.presentation.minimumbalance.MinimumBalanceViewModel
import br.com.daldadex.iti.multiplecard.presentation.password.confirm.viewmodel.ConfirmPasswordViewModel
import br.com.daldadex.iti.multiplecard.presentation.password.create.viewmodel.CreatePasswordViewModel
import br.com.daldadex.iti.multiplecard.presentation.recharge.RechargeLinkTransportViewModel
import br.com.daldadex.iti.multiplecard.presentation.success.SuccessRequestViewModel
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.EditDeliveryAddressActivityViewModel
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingCheckoutViewModel
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingCustodyCepViewModel
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingStatusViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class PresentationModule {
    fun getModules(): List<Module> = listOf(
        module {
            viewModel { CardAdvantagesViewModel(get()) }
            viewModel { MinimumBalanceViewModel(get()) }
            viewModel { CreatePasswordViewModel(get()) }
            // Four get() calls, filled in constructor order, each by its type.
            viewModel { ConfirmPasswordViewModel(get(), get(), get(), get()) }
            // Declared with factory rather than viewModel, so each resolution builds a new
            // instance instead of one kept by the caller's ViewModelStore.
            factory { CardAddressViewModel(get(), get()) }
            viewModel { UnlockCardViewModel(get(), get(), get()) }
            viewModel { SuccessRequestViewModel(get()) }
            viewModel { DeliveryOverdueViewModel(get(), get()) }
            viewModel { RechargeLinkTransportViewModel(get()) }
            // Has no dependencies, so nothing is resolved from other modules.
            viewModel { ErrorViewModel() }
            // Seven dependencies, the most of any definition here.
            viewModel { TrackingStatusViewModel(get(), get(), get(), get(), get(), get(), get()) }
            viewModel { TrackingCheckoutViewModel(get()) }
            viewModel { TrackingCustodyCepViewModel(get()) }
            viewModel { EditDeliveryAddressActivityViewModel() }
        }
    )
}
