/*
 * Declares the dependency-injection wiring for the reinsertion screens using the Koin DSL: one set
 * of factory definitions that build an error/loading result contract and thirteen analytics
 * tracker implementations. Each tracker factory receives a FragmentActivity as a runtime
 * parameter, turns it into an analytics instance through provideAnalytics, and pairs that with the
 * ReinsertionSessionProvider resolved from the same container. ReinsertionSessionProvider and
 * ReinsertionExternalRoutes are both fetched with get, so whatever module registers them must be
 * loaded into the same Koin context before any of these definitions is resolved. getModules is the
 * only way the definitions leave this class, as a list ready for loading.
 */
package br.com.daldadex.iti.reinsertion.di.modules

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.reinsertion.analytics.agreementsummary.AgreementSummaryTracker
import br.com.daldadex.iti.reinsertion.analytics.agreementsummary.AgreementSummaryTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.finish.FinishFlowTracker
import br.com.daldadex.iti.reinsertion.analytics.finish.FinishFlowTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.getproposal.GetProposalsLoadingTracker
import br.com.daldadex.iti.reinsertion.analytics.getproposal.GetProposalsLoadingTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.getproposaldetails.GetProposalDetailsTracker
import br.com.daldadex.iti.reinsertion.analytics.getproposaldetails.GetProposalDetailsTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.offers.OffersTracker
import br.com.daldadex.iti.reinsertion.analytics.offers.OffersTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.renegotiationbankslip.RenegotiationBankSlipTracker
import br.com.daldadex.iti.reinsertion.analytics.renegotiationbankslip.RenegotiationBankSlipTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.renegotiationhome.RenegotiationHomeTracker
import br.com.daldadex.iti.reinsertion.analytics.renegotiationhome.RenegotiationHomeTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.screening.RenegotiationScreeningTracker
import br.com.daldadex.iti.reinsertion.analytics.screening.RenegotiationScreeningTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.screening.redirectionloan.RedirectionModalLoanTracker
import br.com.daldadex.iti.reinsertion.analytics.screening.redirectionloan.RedirectionModalLoanTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.selectinstallment.SelectInstallmentsTracker
import br.com.daldadex.iti.reinsertion.analytics.selectinstallment.SelectInstallmentsTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.selectpaymentdate.SelectPaymentDateTracker
import br.com.daldadex.iti.reinsertion.analytics.selectpaymentdate.SelectPaymentDateTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.selectpromisevalue.SelectPromiseValueTracker
import br.com.daldadex.iti.reinsertion.analytics.selectpromisevalue.SelectPromiseValueTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.simulation.SimulationTracker
import br.com.daldadex.iti.reinsertion.analytics.simulation.SimulationTrackerImpl
import br.com.daldadex.iti.reinsertion.analytics.wallet.SelectWalletTracker
import br.com.daldadex.iti.reinsertion.analytics.wallet.SelectWalletTrackerImpl
import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the definitions in a private property, so they are built once per ViewModule instance and
 * reach callers only through getModules.
 */
class ViewModule {

    private val module = module {
        // A factory definition yields a new ErrorLoadingResultContract on every resolution rather
        // than sharing one instance, and it takes no runtime parameters.
        factory {
            // Resolved from the container when the contract is created, so resolution fails if no
            // loaded module provides ReinsertionExternalRoutes.
            val routes = get<ReinsertionExternalRoutes>()
            ErrorLoadingResultContract(routes)
        }

        // The lambda destructures the first injected parameter as the FragmentActivity, so callers
        // must pass it when resolving, for example with parametersOf(activity); resolving
        // OffersTracker without that parameter fails. Registering under the interface type means
        // callers ask for OffersTracker, not OffersTrackerImpl.
        factory<OffersTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            // The session provider comes from the container while analytics is built from the
            // activity, so each tracker combines a per-activity analytics instance with the
            // provider in whatever scope it was registered.
            val sessionProvider = get<ReinsertionSessionProvider>()
            OffersTrackerImpl(analytics, sessionProvider)
        }

        // Same pattern as the OffersTracker factory: a new tracker on each resolution, bound to
        // the activity passed in at injection time.
        factory<AgreementSummaryTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            AgreementSummaryTrackerImpl(analytics, sessionProvider)
        }

        factory<RenegotiationHomeTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            RenegotiationHomeTrackerImpl(analytics, sessionProvider)
        }

        factory<RenegotiationBankSlipTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            RenegotiationBankSlipTrackerImpl(analytics, sessionProvider)
        }

        factory<GetProposalDetailsTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            GetProposalDetailsTrackerImpl(analytics, sessionProvider)
        }

        factory<FinishFlowTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            FinishFlowTrackerImpl(analytics, sessionProvider)
        }

        factory<GetProposalsLoadingTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            GetProposalsLoadingTrackerImpl(analytics, sessionProvider)
        }

        // As with every tracker factory in this module, the FragmentActivity parameter is
        // mandatory and the constructor receives analytics first and the session provider second.
        factory<SimulationTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            SimulationTrackerImpl(analytics, sessionProvider)
        }

        factory<SelectPromiseValueTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            SelectPromiseValueTrackerImpl(analytics, sessionProvider)
        }

        factory<SelectPaymentDateTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            SelectPaymentDateTrackerImpl(analytics, sessionProvider)
        }

        factory<SelectWalletTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            SelectWalletTrackerImpl(analytics, sessionProvider)
        }

        factory<SelectInstallmentsTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            SelectInstallmentsTrackerImpl(analytics, sessionProvider)
        }

        factory<RenegotiationScreeningTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            RenegotiationScreeningTrackerImpl(analytics, sessionProvider)
        }

        // RedirectionModalLoanTracker is the last tracker registered; adding another tracker means
        // adding a factory of the same shape, keyed by its interface type, since Koin looks
        // definitions up by that type.
        factory<RedirectionModalLoanTracker> { (fragmentActivity: FragmentActivity) ->
            val analytics = provideAnalytics(fragmentActivity)

            val sessionProvider = get<ReinsertionSessionProvider>()
            RedirectionModalLoanTrackerImpl(analytics, sessionProvider)
        }
    }

    /**
     * Wraps the single module in a list so it can be combined with other module lists when Koin is
     * started; each call returns a new list that holds the same module object.
     */
    fun getModules(): List<Module> {
        return listOf(this.module)
    }

}
