/*
 * Shows an empty-state screen whose cards depend on the proposal status of a credit card passed in
 * the fragment arguments. onViewCreated reads that status first, wires the header, then fills the
 * cards for the status group. Every card click records a tracker event, starts an activity from
 * externalRoutes and finishes the host activity. The header's help icon instead navigates to the
 * FAQ fragment within the same navigation graph.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentEmptyStateOnBottomBinding
import br.com.daldadex.iti.managecards.domain.model.CreditCardProposalStatusBO
import br.com.daldadex.iti.managecards.domain.model.ProposalStatus
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.elrerix.core.extensions.contentDescription
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EmptyStateOnBottomFragment : ManagecardsBaseViewBindingFragment<ManagecardsFragmentEmptyStateOnBottomBinding>() {
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ) = ManagecardsFragmentEmptyStateOnBottomBinding.inflate(layoutInflater, parent, false)

    /**
     * Resolved on first use and needs an attached activity; the cast throws if getItauAnalytics()
     * returns another type.
     */
    private val itauAnalytics: ItauAnalytics by lazy { requireActivity().getItauAnalytics() as ItauAnalytics }
    /**
     * Koin resolves the tracker lazily, so the analytics instance is only read the first time a
     * click handler uses the tracker.
     */
    private val tracker: ManageCardsAnalyticsTracker by inject {
        parametersOf(itauAnalytics)
    }
    /**
     * Set only by readStatusArgument; it must run before showStateForStatus reads this property.
     */
    private lateinit var creditCardStatus: CreditCardProposalStatusBO

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede showStateForStatus, which reads creditCardStatus.
        readStatusArgument()
        setupHeaderListeners()
        showStateForStatus()
    }

    private fun setupHeaderListeners() {
        requireBinding().managecardsEmptyStateNavigationHeader.apply {
            // Back closes the whole host activity rather than popping the navigation stack.
            setOnBackClick {
                activity?.finish()
            }
            setFirstIconClick {
                tracker.trackSeusCartoesHelpClick()
                findNavController().navigate(R.id.action_empty_state_on_bottom_fragment_to_managecards_faq_fragment)
            }
        }
    }

    private fun readStatusArgument() {
        arguments?.let {
            // Arguments must hold a parcelable under this key; if the key is missing, the !!
            // throws a NullPointerException.
            creditCardStatus = it.getParcelable("ITICARD_STATUS")!!
        }
    }

    private fun showStateForStatus() {
        // Statuses split into two groups, for example OVER_DUE_WARNING shows the canceled state.
        // Any status outside both groups leaves the layout as inflated, with no card set up and no
        // click handlers.
        when (creditCardStatus.proposalStatus) {
            ProposalStatus.REJECTED, ProposalStatus.UNKNOWN -> showRejectedState()

            ProposalStatus.CANCELED, ProposalStatus.OVER_DUE, ProposalStatus.OVER_DUE_WARNING -> showCanceledState()

            else -> {
            }
        }
    }

    /**
     * Same account card as the rejected state, but the second card points to payments and Pix and
     * also reveals the canceled card block.
     */
    private fun showCanceledState() {
        requireBinding().managecardsAccountCardItem.setupEmptyStateCard(
            R.attr.ids_illustration_spoticon_itiCard,
            getString(R.string.managecards_iti_account_card),
            getString(R.string.managecards_use_your_account_card),
            getString(R.string.managecards_access_account_card),
        ) {
            tracker.trackAccountCardShortcut()
            startActivity(externalRoutes.accountCardIntent())
            activity?.finish()
        }

        requireBinding().managecardsEmptyStateCardItem.setupEmptyStateCard(
            R.attr.ids_illustration_spoticon_creditCardTransaction,
            getString(R.string.managecards_when_you_have_iti_and_itau_cards_they_will_be_here),
            getString(R.string.managecards_make_payments_and_pix),
            getString(R.string.managecards_access_iti_credit_card),
        ) {
            tracker.trackEmptyCancelled()
            startActivity(externalRoutes.creditCardIntent())
            activity?.finish()
        }

        requireBinding().managecardsCanceledItiCard.apply {
            // Only this state makes the canceled card visible; the rejected state leaves it as the
            // layout defines it.
            root.isVisible = true
            // The card body and the arrow share one action, so either tap tracks, opens the credit
            // card screen and closes this activity.
            cardLayout.setOnClickListener {
                tracker.trackEmptyCancelled()
                startActivity(externalRoutes.creditCardIntent())
                activity?.finish()
            }
            arrowIcon.setOnClickListener {
                tracker.trackEmptyCancelled()
                startActivity(externalRoutes.creditCardIntent())
                activity?.finish()
            }
            // Gives the arrow a button class name and a label so accessibility services announce
            // it as an actionable button.
            arrowIcon.contentDescription(
                className = "android.widget.Button",
                contentDescription = getString(R.string.managecards_access_iti_credit_card)
            )
        }
    }

    private fun showRejectedState() {
        requireBinding().managecardsAccountCardItem.setupEmptyStateCard(
            R.attr.ids_illustration_spoticon_itiCard,
            getString(R.string.managecards_iti_account_card),
            getString(R.string.managecards_use_your_account_card),
            getString(R.string.managecards_access_account_card),
        ) {
            tracker.trackAccountCardShortcut()
            startActivity(externalRoutes.accountCardIntent())
            activity?.finish()
        }

        // Differs from the canceled state only in the approval-tips texts; the click still tracks
        // trackEmptyCancelled and opens the credit card screen.
        requireBinding().managecardsEmptyStateCardItem.setupEmptyStateCard(
            R.attr.ids_illustration_spoticon_creditCardTransaction,
            getString(R.string.managecards_when_you_have_iti_and_itau_cards_they_will_be_here),
            getString(R.string.managecards_iti_card_approval_tips),
            getString(R.string.managecards_access_iti_card_tips),
        ) {
            tracker.trackEmptyCancelled()
            startActivity(externalRoutes.creditCardIntent())
            activity?.finish()
        }
    }
}
