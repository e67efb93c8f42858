/*
 * Declares the Koin dependency-injection definitions for the onboarding screens' ViewModels and
 * exposes them as a module list. The single Koin module is built once when ViewModelModule is
 * constructed. Each viewModel block inside it is a factory that Koin runs when a screen requests
 * that ViewModel. Every constructor argument comes from get(), which looks up a definition by type
 * among the other loaded modules. Those modules must therefore declare the use cases, trackers,
 * session objects and mapper before any of these factories runs. Callers read modules to hand the
 * definitions to Koin.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.api.usecases.encryption.EncryptionUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.enrichment.GetEnrichmentUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.flow.FetchFlowUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.login.PreLoginUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.login.PreMenuUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.registration.RegisterUserUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.ClearSecureStorageKeyUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.EncodeImageUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchWayoutDocumentUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SaveWayoutDocumentUseCase
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetRegistrationDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateUserFlowDataUseCase
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.feature.ui.address.AddressViewModel
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressViewModel
import br.com.daldadex.iti.feature.ui.document.DocumentViewModel
import br.com.daldadex.iti.feature.ui.error.FraudErrorViewModel
import br.com.daldadex.iti.feature.ui.error.generic.GenericErrorViewModel
import br.com.daldadex.iti.feature.ui.features.FeaturesViewModel
import br.com.daldadex.iti.feature.ui.loading.LoadingViewModel
import br.com.daldadex.iti.feature.ui.occupation.OccupationViewModel
import br.com.daldadex.iti.feature.ui.parentvalidation.ParentDataFormViewModel
import br.com.daldadex.iti.feature.ui.parentvalidation.ParentValidationViewModel
import br.com.daldadex.iti.feature.ui.socialname.SocialNameViewModel
import br.com.daldadex.iti.feature.ui.unavailableflow.UnavailableFlowViewModel
import br.com.daldadex.iti.feature.ui.wayout.WayoutViewModel
import br.com.daldadex.iti.feature.ui.wayout.identification.IdentityValidationMapper
import br.com.daldadex.iti.feature.ui.wayout.identification.IdentityValidationViewModel
import br.com.daldadex.iti.feature.ui.wayout.pendinganalysis.PendingAnalysisViewModel
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds one Koin module and no other state, and the module is reachable only through modules.
 */
internal class ViewModelModule {
    /**
     * Built eagerly at construction, but the lambda only records definitions, so no dependency is
     * resolved until a ViewModel is actually requested.
     */
    private val module = module {

        // Each block runs again for every new ViewModel instance Koin creates, and a get() with no
        // matching definition fails at that moment rather than when the module is loaded.
        viewModel {
            SocialNameViewModel(
                get()
            )
        }

        // With bare get() calls, the requested type is inferred from each constructor parameter,
        // so the seven arguments follow FeaturesViewModel's parameter order. Reordering that
        // constructor needs no change here as long as every parameter type has a definition.
        viewModel {
            FeaturesViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            AddressViewModel(
                get(),
                get(),
                get()
            )
        }

        viewModel {
            EnrichedAddressViewModel(
                get(),
                get()
            )
        }

        // Same inference applies to these five arguments, and the trailing comma after the last
        // one has no effect on resolution.
        viewModel {
            WayoutViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        viewModel {
            LoadingViewModel(
                get(),
                get()
            )
        }

        viewModel {
            WayoutSuccessViewModel(
                get(),
                get(),
                get(),
            )
        }

        viewModel {
            // Dependencies are resolved in this order before being passed to the constructor
            val getRegistrationDataUseCase: GetRegistrationDataUseCase = get()
            // The explicit type on each local tells get() what to resolve, which lets the
            // resolution order differ from the argument order used below.
            val mapper: IdentityValidationMapper = get()
            val encodeImageUseCase: EncodeImageUseCase = get()
            val sessionProvider: OnboardingSessionProvider = get()
            val registerUserUseCase: RegisterUserUseCase = get()
            val tracker: OnboardTracker = get()
            val clearSecureStorageKeyUseCase: ClearSecureStorageKeyUseCase = get()
            val fetchWayoutDocumentUseCase: FetchWayoutDocumentUseCase = get()
            val saveWayoutDocumentUseCase: SaveWayoutDocumentUseCase = get()
            // Arguments are passed positionally, so this list must follow the constructor's
            // parameter order rather than the order above. For example, mapper goes first here
            // even though it was resolved second.
            IdentityValidationViewModel(
                mapper,
                encodeImageUseCase,
                saveWayoutDocumentUseCase,
                fetchWayoutDocumentUseCase,
                clearSecureStorageKeyUseCase,
                getRegistrationDataUseCase,
                registerUserUseCase,
                sessionProvider,
                tracker
            )
        }

        viewModel {
            UnavailableFlowViewModel(
                get(),
            )
        }

        viewModel {
            FraudErrorViewModel(
                get(),
            )
        }

        viewModel {
            GenericErrorViewModel(
                get(),
            )
        }

        viewModel {
            PendingAnalysisViewModel(
                get(),
            )
        }

        // Three arguments are resolved by the inferred parameter types, the same as the other
        // single-expression factories.
        viewModel {
            OccupationViewModel(
                get(),
                get(),
                get(),
            )
        }

        viewModel {
            ParentDataFormViewModel(
                get(),
                get(),
                get()
            )
        }

        viewModel {
            ParentValidationViewModel(
                get(),
                get(),
                get()
            )
        }

        viewModel {
            // Dependencies are resolved in this order before being passed to the constructor
            val preLoginUseCase: PreLoginUseCase = get()
            val preMenuUseCase: PreMenuUseCase = get()
            val encryptionUseCase: EncryptionUseCase = get()
            val fetchFlowUseCase: FetchFlowUseCase = get()
            val getEnrichmentUseCase: GetEnrichmentUseCase = get()
            val updateUserFlowDataUseCase: UpdateUserFlowDataUseCase = get()
            val sessionProvider: OnboardingSessionProvider = get()
            // Session data comes from the graph like the use cases, so whether screens share one
            // instance depends on the scope of its Koin definition.
            val sessionData: OnboardSessionData = get()
            val getOnboardUserDataUseCase: GetOnboardUserDataUseCase = get()
            val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase = get()
            // The two user-data use cases resolved last are passed before sessionProvider and
            // sessionData. This follows DocumentViewModel's parameter order, not the resolution
            // order.
            DocumentViewModel(
                preLoginUseCase,
                preMenuUseCase,
                encryptionUseCase,
                fetchFlowUseCase,
                getEnrichmentUseCase,
                updateUserFlowDataUseCase,
                getOnboardUserDataUseCase,
                updateOnboardUserDataUseCase,
                sessionProvider,
                sessionData
            )
        }
    }

    /**
     * Returns a fresh single-element list on each read, but every list wraps the same module
     * object owned by this instance.
     */
    val modules: List<Module>
        get() = listOf(module)
}
