/*
 * Shows an empty-state screen for the cards area and picks one of three card variants from a
 * credit card proposal status passed in the fragment arguments. onViewCreated reads that status,
 * wires the header, then fills the main card, so readStatusArgument must run before setupContent
 * reads the lateinit field. Each variant's button logs its own tracker event, starts the credit
 * card intent from externalRoutes and finishes the activity. Every variant also wires the same
 * account card shortcut. The analytics instance and the tracker are created lazily on first use
 * and then reused.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentEmptyStateOnTopBinding
import br.com.daldadex.iti.managecards.domain.model.CreditCardProposalStatusBO
import br.com.daldadex.iti.managecards.domain.model.ProposalStatus
import br.com.daldadex.iti.sdk.analytics.core.analytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.elrerix.core.extensions.updateAccessibilityProperties
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class EmptyStateOnTopFragment : ManagecardsBaseViewBindingFragment<ManagecardsFragmentEmptyStateOnTopBinding>() {

    /**
     * Assigned only in readStatusArgument, so reading it before that call, or when the fragment
     * has no arguments, throws UninitializedPropertyAccessException.
     */
    private lateinit var creditCardStatus: CreditCardProposalStatusBO

    private val analytics: ItauAnalytics by lazy {
        // The cast narrows the activity's analytics to ItauAnalytics, the type handed to the
        // tracker's Koin definition.
        requireActivity().analytics() as ItauAnalytics
    }

    // The tracker is resolved from Koin with the analytics instance as its definition parameter.
    private val tracker: ManageCardsAnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ManageCardsAnalyticsTracker>(null) { parametersOf(analytics) }
    }

    /**
     * Delegates to createBinding so the inflation call can be invoked directly as well as through
     * the base class.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ManagecardsFragmentEmptyStateOnTopBinding =
        createBinding(inflater, container)

    /**
     * attachToParent is false because the fragment host adds the returned root view to the
     * container itself.
     */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ManagecardsFragmentEmptyStateOnTopBinding =
        ManagecardsFragmentEmptyStateOnTopBinding.inflate(inflater, container, false)

    /**
     * Order matters: the status must be read before setupContent branches on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readStatusArgument()
        setupHeader()
        setupContent()
    }

    private fun setupHeader() {
        requireBinding().navigationHeader.run {
            setOnBackClick {
                // Back closes the whole activity rather than popping a navigation destination.
                activity?.finish()
            }
            setFirstIconClick {
                // The help event is logged before navigating to the FAQ destination.
                tracker.trackSeusCartoesHelpClick()
                findNavController().navigate(R.id.action_empty_state_on_top_fragment_to_managecards_faq_fragment)
            }
        }
    }

    private fun readStatusArgument() {
        arguments?.run {
            // With ITICARD_STATUS absent, getParcelable yields null and the cast to a non-null
            // type throws.
            creditCardStatus = getParcelable<Parcelable>("ITICARD_STATUS") as CreditCardProposalStatusBO
        }
    }

    private fun setupContent() {
        // Statuses map to three layouts: approved, analysis, or a choice between approved and
        // request for the onboarding group; any other status leaves the card unconfigured.
        when (creditCardStatus.status) {
            ProposalStatus.AUTOMATIC_SETUP,
            ProposalStatus.PENDING_REFERRAL_TRANSACTION,
            ProposalStatus.APPROVED,
            ProposalStatus.SETUP -> showApprovedState()
            ProposalStatus.ONBOARDING,
            ProposalStatus.ONBOARD_FLOW_1,
            ProposalStatus.ONBOARD_FLOW_2 -> {
                // For example, approvedLimit 1500 shows the approved-limit card, while 0 or a
                // negative value shows the request card.
                when {
                    creditCardStatus.approvedLimit > 0 -> showApprovedState()
                    else -> showRequestState()
                }
            }

            ProposalStatus.PENDING,
            ProposalStatus.WAYOUT_ANALYSIS_REJECTED,
            ProposalStatus.WAYOUT_REQUIRED,
            ProposalStatus.IN_WAYOUT_ANALYSIS -> showAnalysisState()
            else -> Unit
        }
    }

    private fun showAnalysisState() {
        requireBinding().run {
            cardItem.setupEmptyStateCard(
                imageTypedValue = R.attr.ids_illustration_spoticon_creditAnalysis,
                title = getString(R.string.managecards_analysing_your_iti_card_request),
                subtitle = getString(R.string.managecards_your_iti_and_itau_cards_will_be_here),
                buttonTitle = getString(R.string.managecards_access_iti_credit_card),
                onClick =
                {
                    tracker.trackEmptyInAnalysis()
                    context?.startActivity(externalRoutes.creditCardIntent())
                    activity?.finish()
                })
            // Each variant finishes by wiring the account card shortcut on the same binding.
            setupAccountCard(this)
        }
    }

    private fun showApprovedState() {
        requireBinding().run {
            // Unlike the other variants, the title formats approvedLimit into its string resource.
            cardItem.setupEmptyStateCard(
                imageTypedValue = R.attr.ids_illustration_spoticon_creditCard,
                title = getString(
                    R.string.managecards_you_have_limit_approved,
                    creditCardStatus.approvedLimit
                ),
                subtitle = getString(R.string.managecards_subject_to_analysis),
                buttonTitle = getString(R.string.managecards_request_iti_credit_card),
                onClick =
                {
                    tracker.trackEmptyWithLimit()
                    context?.startActivity(externalRoutes.creditCardIntent())
                    activity?.finish()
                })
            setupAccountCard(this)
        }
    }

    private fun showRequestState() {
        requireBinding().run {
            cardItem.setupEmptyStateCard(
                imageTypedValue = R.attr.ids_illustration_spoticon_creditCard,
                title = getString(R.string.managecards_how_about_requesting_your_card),
                subtitle = getString(R.string.managecards_your_iti_and_itau_cards_will_be_here),
                buttonTitle = getString(R.string.managecards_request_iti_credit_card),
                onClick =
                {
                    tracker.trackEmptyWithoutLimit()
                    context?.startActivity(externalRoutes.creditCardIntent())
                    activity?.finish()
                })
            setupAccountCard(this)
        }
    }

    /**
     * Both the card layout and its arrow icon get identical handlers, so tapping either tracks the
     * shortcut, opens the account card intent and finishes the activity.
     */
    private fun setupAccountCard(binding: ManagecardsFragmentEmptyStateOnTopBinding) {
        binding.accountCardItem.apply {
            cardLayout.setOnClickListener {
                    tracker.trackAccountCardShortcut()
                    context?.startActivity(externalRoutes.accountCardIntent())
                    activity?.finish()
            }
            arrowIcon.setOnClickListener {
                    tracker.trackAccountCardShortcut()
                    context?.startActivity(externalRoutes.accountCardIntent())
                    activity?.finish()
            }
            // Gives the arrow a button role and a spoken description so accessibility services
            // announce it as an actionable control.
            arrowIcon.updateAccessibilityProperties(
                role = "android.widget.Button",
                contentDescription = getString(R.string.managecards_access_account_card)
            )
        }
    }
}
