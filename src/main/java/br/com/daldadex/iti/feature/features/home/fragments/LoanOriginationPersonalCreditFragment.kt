/*
 * Shows the "for you" tab of the loan home. newInstance puts the page title, offer, contracts,
 * open finance, finance course and timer banner into the fragment's arguments. onViewCreated
 * always binds the header from two string resources. It then reads the contracts back and binds
 * them to the contract component. A tap on a contract logs analytics and opens contract management
 * for that contract id.
 */
package br.com.daldadex.iti.feature.features.home.fragments

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.feature.customviews.home.LoanOriginationHomeHeaderCardView
import br.com.daldadex.iti.feature.customviews.home.contracts.LoanOriginationContractComponent
import br.com.daldadex.iti.feature.domain.model.home.ContractsResponse
import br.com.daldadex.iti.feature.domain.model.home.FinanceCourseResponse
import br.com.daldadex.iti.feature.domain.model.home.OpenFinanceResponse
import br.com.daldadex.iti.feature.domain.model.home.PersonalOfferResponse
import br.com.daldadex.iti.feature.domain.model.home.TimerBannerResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreFragment
import br.com.daldadex.iti.loanOrigination.R

/**
 * The first tab of the loan home ("for you"): its header and the personal contracts, each opening
 * the contract management screen.
 */
class LoanOriginationPersonalCreditFragment :
    BaseLoanOriginationCoreFragment(R.layout.loan_origination_personalcredit_fragment) {

    /**
     * The header is bound before the contracts are read, so it still shows when the contracts
     * argument is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and subtitle come from fixed string resources, not from the arguments.
        view.findViewById<LoanOriginationHomeHeaderCardView>(R.id.loanPersonalCreditHeader).bind(
            LoanOriginationHomeHeaderCardView.Model(
                getString(R.string.loan_origination_card_new_home_header_title),
                getString(R.string.loan_origination_card_new_home_header_subtitle)
            )
        )
        // Key shared with newInstance; a missing argument, or a fragment built without
        // newInstance, returns here and leaves the contract component unbound.
        val contracts = arguments?.getParcelable<ContractsResponse>("PERSONAL_CONTRACTS") ?: return
        view.findViewById<LoanOriginationContractComponent>(R.id.personalContractComponent).apply {
            // The component gets the enabled flag and the response status as its enum constant
            // name.
            bind(
                LoanOriginationContractComponent.Model(
                    contracts.enabled, contracts.status.name,
                    contracts.data.map {
                        // Each contract keeps its id, date and value, and its status enum becomes
                        // its constant name.
                        LoanOriginationContractComponent.ContractsData(it.contractId, it.date, it.value, it.status.name)
                    }
                )
            )
            // The listener is set after bind, on the same component instance.
            setListener(object : LoanOriginationContractComponent.ContractListener {
                override fun onContractClicked(item: LoanOriginationContractComponent.ContractsData) {
                    analytics.paraVoceConsultaContrato()
                    // The contract id from the tapped item selects which contract management
                    // screen opens.
                    startActivity(externalRoutes.openContractManagementActivity(requireContext(), item.contractId))
                }

                // Reload is accepted but does nothing on this tab.
                override fun onReloadClicked() = Unit
            })
        }
    }

    companion object {
        /**
         * Builds the fragment through arguments, so the values are restored with the fragment's
         * arguments.
         */
        fun newInstance(
            pageTitle: String,
            personalOffer: PersonalOfferResponse,
            personalContracts: ContractsResponse,
            openFinance: OpenFinanceResponse?,
            financeCourse: FinanceCourseResponse,
            timerBanner: TimerBannerResponse?
        ): LoanOriginationPersonalCreditFragment {
            val args = Bundle()
            args.putString("PAGE_TITLE", pageTitle)
            args.putParcelable("PERSONAL_OFFER", personalOffer)
            // Must match the "PERSONAL_CONTRACTS" key read in onViewCreated.
            args.putParcelable("PERSONAL_CONTRACTS", personalContracts)
            // openFinance and timerBanner are nullable, and a null is stored as a null parcelable.
            args.putParcelable("OPEN_FINANCE", openFinance)
            args.putParcelable("FINANCE_COURSE", financeCourse)
            args.putParcelable("TIMER_BANNER", timerBanner)
            // Arguments are set before the fragment is returned, so they are in place before
            // onViewCreated.
            return LoanOriginationPersonalCreditFragment().also { it.arguments = args }
        }
    }
}
