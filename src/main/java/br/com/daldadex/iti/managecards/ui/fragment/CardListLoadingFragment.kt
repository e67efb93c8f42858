/*
 * Loads card data and picks the next screen in a card-management flow. On view creation it either
 * goes straight to the proposal-status check, when the "isEmptyState" argument is true, or loads
 * the card list through the shared view model. After a card-list success of the register-enabled
 * kind, or after a card-list error, it starts both the onboarding check and the Itau card load.
 * Results build up in the mutable cardListBO and proposalStatus fields, so cardListBO must be
 * assigned before observeItauCards or navigateToCardListOrEmpty read it. The load chain ends by
 * navigating to the underage screen, an empty-state screen chosen by proposal status, or the card
 * list.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.cardonfile.libraries.customview.notifyUserUnavailableFunctionality
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentIdsCardListLoadingBinding
import br.com.daldadex.iti.managecards.domain.model.CardListBO
import br.com.daldadex.iti.managecards.domain.model.CreditCardProposalStatusBO
import br.com.daldadex.iti.managecards.domain.model.ProposalStatus
import br.com.daldadex.iti.managecards.helpers.errorhandler.ManageCardsErrorContract
import br.com.daldadex.iti.managecards.helpers.errorhandler.ManageCardsErrorHandler
import br.com.daldadex.iti.managecards.ui.activity.OnboardingActivity
import br.com.daldadex.iti.managecards.ui.model.CardListState
import br.com.daldadex.iti.managecards.ui.viewmodel.ManageCardsViewModel
import br.com.daldadex.iti.sdk.analytics.core.getAnalyticsProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class CardListLoadingFragment :
    ManagecardsBaseViewBindingFragment<ManagecardsFragmentIdsCardListLoadingBinding>(),
    ManageCardsErrorContract {

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so its state LiveData is
     * shared with the other fragments of that activity.
     */
    private val viewModel: ManageCardsViewModel by sharedViewModel()
    private val errorHandler by lazy { ManageCardsErrorHandler(this) }
    /**
     * Requires the activity's analytics provider to be an ItauAnalytics; otherwise the cast throws
     * the first time the tracker is resolved.
     */
    private val analytics by lazy { requireActivity().getAnalyticsProvider() as ItauAnalytics }
    private val tracker by inject<ManageCardsAnalyticsTracker> { parametersOf(analytics) }
    private val idsHeader by lazy { binding.navigationHeader }
    /**
     * Read from the arguments in setupCardList; when true, the card-list and Itau loads are
     * skipped entirely.
     */
    private var isEmptyState = false
    /**
     * Assigned on every setupCardList path that can reach observeItauCards or a navigation, so
     * later readers see it initialised.
     */
    private lateinit var cardListBO: CardListBO
    /**
     * Kept as-is when the proposal status load fails or is never started, so the card list can
     * receive this default with limit 0.0.
     */
    private var proposalStatus: CreditCardProposalStatusBO = CreditCardProposalStatusBO(limit = 0.0)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ManagecardsFragmentIdsCardListLoadingBinding {
        return ManagecardsFragmentIdsCardListLoadingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackClick()
        setupCardList()
    }

    private fun setupBackClick() {
        idsHeader.setOnBackClick {
            // Finishes the whole activity instead of popping this fragment.
            activity?.finish()
        }
    }

    private fun observeOnboarding() {
        // The load is triggered before observing; only a successful true result acts, and any
        // other state is ignored.
        viewModel.checkOnboarding()

        viewModel.onboardingState().observeNonNull(viewLifecycleOwner) { state ->
            when (state) {
                is StateSuccess -> if (state.data) {
                    // A true result means onboarding is needed: OnboardingActivity is opened and
                    // this activity is finished.
                    startActivity(Intent(activity, OnboardingActivity::class.java))
                    activity?.finish()
                }
                else -> Unit
            }
        }
    }

    private fun setupCardList() {
        arguments?.let {
            // Bundle.getBoolean returns false for a missing key, and null arguments also leave the
            // field false.
            isEmptyState = it.getBoolean("isEmptyState")
        }

        if (isEmptyState) {
            // An empty object gives later navigation something to pass; calling with true routes
            // the proposal result to navigateByProposalStatus.
            cardListBO = CardListBO()
            checkProposalStatus(isEmptyState)
        } else {
            viewModel.loadCardList()
            viewModel.cardListState().observeNonNull(viewLifecycleOwner, { state ->
                when (state) {
                    is StateDisabled -> {
                        notifyUserUnavailableFunctionality()
                    }
                    is StateSuccess -> {
                        // Stored before branching on the state type, so both branches work with
                        // the same list.
                        cardListBO = state.data.cardList()
                        when (state.data) {
                            is CardListState.OpenUnderageUserCardListScreen -> {
                                findNavController().navigate(R.id.action_card_list_loading_to_underageUserCardListFragment)
                            }
                            is CardListState.RegisterCardEnabled -> {
                                // Onboarding and Itau card loads are both started here; each
                                // observer reacts independently.
                                observeOnboarding()
                                observeItauCards()
                            }
                        }
                    }
                    is StateError -> {
                        // On failure the flow still continues with an empty object flagged
                        // cardsListError, which keeps navigateAfterCardList from treating it as an
                        // empty flow.
                        cardListBO = CardListBO()
                        cardListBO.apply {
                            cardsListError = true
                        }
                        tracker.trackCardListLoadFailure()
                        observeOnboarding()
                        observeItauCards()
                    }
                    else -> Unit
                }
            })
        }
    }

    private fun observeItauCards() {
        viewModel.loadItauCards()
        viewModel.itauCardsState().observeNonNull(viewLifecycleOwner) { state ->
            when (state) {
                is StateSuccess -> {
                    with(cardListBO) {
                        addedCardsList = state.data.addedCards()
                        userAcceptedToImportItauCards = state.data.userAccepted()
                        // A null Itau card list leaves the existing itauCardsList untouched.
                        state.data.itauCards()?.let { itauCardsList = it }
                    }
                    navigateAfterCardList()
                }
                is StateError -> {
                    tracker.trackItauListLoadFailure()
                    // An Itau failure bypasses the empty-flow check and goes straight to the
                    // physical-card check.
                    cardListBO.itauCardsListError = true
                    navigateToCardListOrEmpty()
                }
                else -> Unit
            }
        }
    }

    private fun navigateAfterCardList() {
        // No cards of any kind and no load error: the empty state depends on the proposal status
        val isEmptyFlow = with(cardListBO) {
            addedCardsList.isNullOrEmpty() && !cardsListError && itauCardsList.isNullOrEmpty() && !hasItauCards
        }
        // Example: no added cards, no Itau cards, no error and hasItauCards false gives true, so
        // the empty-state screen is chosen by proposal status; with cardsListError true it goes to
        // navigateToCardListOrEmpty.
        if (isEmptyFlow) {
            checkProposalStatus(true)
        } else {
            navigateToCardListOrEmpty()
        }
    }

    private fun checkProposalStatus(isEmptyFlow: Boolean) {
        // The isEmptyFlow argument is captured by the observer and decides whether the result
        // leads to an empty-state screen or to the card list.
        viewModel.loadProposalStatus()
        viewModel.proposalStatusState().observeNonNull(viewLifecycleOwner) { state ->
            when (state) {
                is StateSuccess -> {
                    proposalStatus = state.data
                    if (isEmptyFlow) {
                        navigateByProposalStatus()
                    } else {
                        navigateToCardList(cardListBO, proposalStatus)
                    }
                }
                is StateError, is StateDisabled -> {
                    if (isEmptyFlow) {
                        navigateByProposalStatus()
                    } else {
                        navigateToCardList(cardListBO, proposalStatus)
                    }
                }
                else -> {}
            }
        }
    }

    private fun navigateByProposalStatus() {
        // Statuses outside both groups fall into the else branch and cause no navigation.
        when (proposalStatus.status()) {
            ProposalStatus.PENDING,
            ProposalStatus.WAYOUT_ANALYSIS_REJECTED,
            ProposalStatus.WAYOUT_REQUIRED,
            ProposalStatus.IN_WAYOUT_ANALYSIS,
            ProposalStatus.ONBOARDING,
            ProposalStatus.ONBOARD_FLOW_1,
            ProposalStatus.ONBOARD_FLOW_2,
            ProposalStatus.AUTOMATIC_SETUP,
            ProposalStatus.PENDING_REFERRAL_TRANSACTION,
            ProposalStatus.APPROVED,
            ProposalStatus.SETUP -> {
                // The whole status object is passed under the same "ITICARD_STATUS" key that the
                // card list uses.
                val args = bundleOf("ITICARD_STATUS" to proposalStatus)
                findNavController().navigate(
                    R.id.action_card_list_loading_to_empty_state_on_top_fragment,
                    args,
                )
            }
            ProposalStatus.REJECTED,
            ProposalStatus.CANCELED,
            ProposalStatus.OVER_DUE,
            ProposalStatus.OVER_DUE_WARNING,
            ProposalStatus.UNKNOWN -> {
                val args = bundleOf("ITICARD_STATUS" to proposalStatus)
                findNavController().navigate(
                    R.id.action_card_list_loading_to_empty_state_on_bottom_fragment,
                    args,
                )
            }
            else -> {}
        }
    }

    private fun navigateToCardListOrEmpty() {
        // Example: a null addedCardsList gives null == true, which is false, so the card list
        // opens directly; an empty list or one with no registered card gives true and triggers a
        // proposal check with false.
        val isEmptyPhysicalCards = cardListBO.addedCardsList?.none { it.isRegistered() } == true
        if (isEmptyPhysicalCards) {
            checkProposalStatus(false)
        } else {
            navigateToCardList(cardListBO, proposalStatus)
        }
    }

    private fun navigateToCardList(cardListBO: CardListBO, proposalStatus: CreditCardProposalStatusBO) {
        val args = bundleOf(
            "cardsListObject" to cardListBO,
            "ITICARD_STATUS" to proposalStatus,
        )
        // Uses the parameters, which shadow the fields of the same names, so the objects passed in
        // are what reaches the destination.
        findNavController().navigate(R.id.action_card_list_loading_to_card_list_fragment, args)
    }
}
