/*
 * Declares a Koin module for the view layer with one factory for ErrorLoadingResultContract and
 * eight factories that bind tracker interfaces to their implementations. Each tracker
 * implementation gets an analytics object taken from the FragmentActivity passed when it is
 * resolved, plus a sessionProvider resolved from the container. Because every definition is a
 * factory, each injection builds a new object, so trackers are never shared between screens. These
 * definitions become resolvable only once the modules list is loaded into Koin.
 */
package br.com.daldadex.iti.reinsertionaftersales.di.modules

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementDetails.AgreementDetailsLoadingTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementDetails.AgreementDetailsLoadingTrackerImpl
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTrackerImpl
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementsfollowup.AgreementFollowUpTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementsfollowup.AgreementFollowUpTrackerImpl
import br.com.daldadex.iti.reinsertionaftersales.tracker.contactsreinsertion.ContactsReinsertionAfterSalesTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.contactsreinsertion.ContactsReinsertionAfterSalesTrackerImpl
import br.com.daldadex.iti.reinsertionaftersales.tracker.getagreement.GetAgreementLoadingTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.getagreement.GetAgreementLoadingTrackerImpl
import br.com.daldadex.iti.reinsertionaftersales.tracker.getbankslip.GetBankSlipLoadingImpl
import br.com.daldadex.iti.reinsertionaftersales.tracker.getbankslip.GetBankSlipLoadingTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.installmentdetails.InstallmentDetailsTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.installmentdetails.InstallmentDetailsTrackerImpl
import br.com.daldadex.iti.reinsertionaftersales.tracker.renegotiationbankslip.RenegotiationBankSlipTracker
import br.com.daldadex.iti.reinsertionaftersales.tracker.renegotiationbankslip.RenegotiationBankSlipTrackerImpl
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Wraps a single Koin module so callers get it through modules instead of building the DSL
 * themselves.
 */
class ViewModule {

    /**
     * The property initializer runs once per ViewModule instance, so the module is built when
     * ViewModule is constructed and then reused.
     */
    private val module = module {
        // This factory is untyped, so it is registered under its concrete class and needs no
        // activity parameter; externalRoutes is resolved from the container each time it is built.
        factory {
            ErrorLoadingResultContract(
                externalRoutes = get(),
            )
        }

        // Trackers receive the hosting activity as the first definition parameter
        factory<AgreementHubTracker> { (activity: FragmentActivity) ->
            AgreementHubTrackerImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }

        // Like every tracker here, it destructures the activity from the definition parameters, so
        // resolving it without parametersOf(activity) fails before the implementation is built,
        // and each tracker keeps the analytics of the activity it was created for.
        factory<ContactsReinsertionAfterSalesTracker> { (activity: FragmentActivity) ->
            ContactsReinsertionAfterSalesTrackerImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }

        factory<AgreementFollowUpTracker> { (activity: FragmentActivity) ->
            AgreementFollowUpTrackerImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }

        factory<GetAgreementLoadingTracker> { (activity: FragmentActivity) ->
            GetAgreementLoadingTrackerImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }

        factory<RenegotiationBankSlipTracker> { (activity: FragmentActivity) ->
            RenegotiationBankSlipTrackerImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }

        factory<AgreementDetailsLoadingTracker> { (activity: FragmentActivity) ->
            AgreementDetailsLoadingTrackerImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }

        factory<InstallmentDetailsTracker> { (activity: FragmentActivity) ->
            InstallmentDetailsTrackerImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }

        // The factory is registered under GetBankSlipLoadingTracker, so consumers must request
        // that interface type; asking for GetBankSlipLoadingImpl directly finds no definition.
        factory<GetBankSlipLoadingTracker> { (activity: FragmentActivity) ->
            GetBankSlipLoadingImpl(
                analytics = activity.itauAnalytics(),
                sessionProvider = get(),
            )
        }
    }

    /**
     * The getter builds a new one-element list on each access, but that list always holds the same
     * module instance.
     */
    val modules: List<Module> get() = listOf(module)
}
