/*
 * Shows an empty state for underage users that points them to the account card instead of listing
 * cards. The header back button finishes the hosting activity. The card's button first records the
 * shortcut in analytics, then starts the intent supplied by externalRoutes, then finishes the
 * activity. Because of that order, the account card screen opens before this one closes.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentUnderageUserCardListBinding
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class UnderageUserCardListFragment : ManagecardsBaseViewBindingFragment<ManagecardsFragmentUnderageUserCardListBinding>() {

    private val analytics: ItauAnalytics by lazy { requireActivity().provideAnalytics() as ItauAnalytics }
    private val tracker: ManageCardsAnalyticsTracker by inject { parametersOf(analytics) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ManagecardsFragmentUnderageUserCardListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackClick()
        setupEmptyState()
    }

    private fun setupBackClick() {
        (requireBinding() as ManagecardsFragmentUnderageUserCardListBinding).managecardsEmptyStateNavigationHeader.setOnBackClick {
            // With no attached activity, the call does nothing.
            activity?.finish()
        }
    }

    private fun setupEmptyState() {
        (requireBinding() as ManagecardsFragmentUnderageUserCardListBinding).managecardsAccountCardItem.setupEmptyStateCard(
            imageTypedValue = R.attr.ids_illustration_spoticon_itiCard,
            title = getString(R.string.managecards_iti_account_card),
            subtitle = getString(R.string.managecards_use_your_account_card),
            buttonTitle = getString(R.string.managecards_access_account_card)
        ) {
            // Sent before leaving. Finishing after startActivity removes this activity from the
            // task, so going back from the account card does not return here.
            tracker.trackAccountCardShortcut()
            startActivity(externalRoutes.accountCardIntent())
            activity?.finish()
        }
    }
}
