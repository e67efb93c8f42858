/*
 * Shows the retention step of the card deletion flow. On view creation it sets up a header with
 * only a back button, wires the continue button, applies accessibility helpers and fills the title
 * with the user's name and the selected card number. The card comes from a view model shared at
 * activity scope, so an earlier screen in the same activity must have selected it for the number
 * to appear. Continuing navigates to the card exclusion reason screen, and the screen view is
 * tracked on every view creation.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.data.session.SessionManager
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentRetentionBinding
import br.com.daldadex.iti.managecards.ui.viewmodel.ManageCardsViewModel
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibilityText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clickEvent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.fromCollegeFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

internal class RetentionFragment : ManagecardsBaseViewBindingFragment<ManagecardsFragmentRetentionBinding>() {

    /**
     * Resolved only on first use, which happens when the tracker is first read; the cast throws if
     * the activity's analytics provider is of another type.
     */
    private val analytics: ItauAnalytics by lazy { requireActivity().provideAnalytics() as ItauAnalytics }
    private val viewModel: ManageCardsViewModel by sharedViewModel()
    private val sessionManager : SessionManager by inject()
    /**
     * Koin resolves the tracker lazily with the analytics as a parameter, so the first read of the
     * tracker also resolves the analytics.
     */
    val tracker: ManageCardsAnalyticsTracker by inject { parametersOf(analytics) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ManagecardsFragmentRetentionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Tracked after the views are set up, so it fires again whenever the view is recreated,
        // such as on return from the back stack.
        tracker.trackDeleteRetention()
    }

    private fun setupViews() {
        setupHeader()
        setupContinueButton()
        setupAccessibility()
        setDeleteCardTitle()
    }

    private fun setupHeader() {
        with((requireBinding() as ManagecardsFragmentRetentionBinding).manageCardsHeaderSimpleViewRounded) {
            setTitle(getString(R.string.managecards_retention_header))
            titleView.visibility = View.GONE
            subtitleView.visibility = View.GONE
            iconView.visibility = View.GONE
            backButton.visibility = View.VISIBLE
            backButton.clickEvent(requireActivity())
            // Clears accessibility focus from the back button before the announcement helper runs
            // on it.
            backButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
            backButton.announceAccessibilityText()
        }
    }

    private fun setupAccessibility() {
        val binding = requireBinding() as ManagecardsFragmentRetentionBinding
        binding.managecardsDeleteCardTitle.applyAccessibility()
        binding.manageCardsBtnContinue.applyButtonAccessibility()
    }

    /**
     * Applies fromCollegeFormat to the user name, then upper-cases it, and passes it with the
     * selected card's number as format arguments. The number is read once here, so a later change
     * of selection does not update the text.
     */
    private fun setDeleteCardTitle() {
        (requireBinding() as ManagecardsFragmentRetentionBinding).managecardsDeleteCardTitle.text =
            getString(R.string.managecards_delete_card_title, sessionManager.getUserName().fromCollegeFormat().uppercase(), viewModel.selectedCard.value?.cardNumber)
    }

    private fun setupContinueButton() {
        (requireBinding() as ManagecardsFragmentRetentionBinding).manageCardsBtnContinue.setOnClickListener { v: View ->
            onContinueClick(v)
        }
    }

    private fun onContinueClick(view: View?) {
        // Navigates by action id, so this fragment must be the current destination in the graph
        // for the action to resolve.
        this.findNavController()
            .navigate(R.id.action_retentionFragment_to_reason_card_exclusion_fragment)
    }

}
