/*
 * Shows the final cash-out screen. onViewCreated binds the title and complete button, fills the
 * title from the cash-out result in the shared view model, wires the button, and moves
 * accessibility focus to the title. It then records a screen view and calls the activity's
 * showSystemUIAndSetDefaultFragment. The complete button leaves the flow by starting the details
 * activity and finishing the host activity.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashout

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashOutAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.viewmodel.CollateralCashOutViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.utils.showSystemUIAndSetDefaultFragment
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onClick
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment for the final success screen of the Cash Out flow.
 *
 * Data is read from [CollateralCashOutViewModel], which is shared with the parent
 * activity. On the complete button, opens [CollateralDetailsActivity] and finishes the activity.
 */
class CollateralCashOutSuccessFragment : BaseComponentCoreFragment(
    R.layout.fragment_collateral_success_cashout
), CollateralComponent {

    /**
     * Scoped to the host activity, so cashOut is read from the same instance that the other
     * fragments of that activity use.
     */
    private val viewModel: CollateralCashOutViewModel by sharedViewModel()

    private var analytics: ItauAnalytics? = null
    private var titleText: IdsText? = null
    private var completeButton: IdsMainButton? = null

    // ==========================================
    // LIFECYCLE
    // ==========================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null activity or tracker leaves analytics null, and the screen-view track is skipped.
        activity?.getItauAnalytics()?.let { this.analytics = it }
        bindViews(view)
        populateTitle()
        setupClickListeners()
        // Runs after populateTitle, so the accessibility calls act on the title once it holds the
        // cash-out text.
        setupAccessibility()
        analytics?.track(CollateralCashOutAnalytics.successScreenView())

        // Runs last, and only when the fragment still has an activity.
        activity?.showSystemUIAndSetDefaultFragment()
    }

    private fun bindViews(view: View) {
        titleText = view.findViewById(R.id.txt_collateral_cashout_title)
        completeButton = view.findViewById(R.id.btn_collateral_complete_cashout)
    }

    private fun populateTitle() {
        // With no cash-out result, the title keeps the layout's own text.
        val cashOut = viewModel.cashOut ?: return
        titleText?.text = cashOut.mobileTitle
    }

    private fun setupAccessibility() {
        // Skipped entirely when the title view was not found in the layout.
        titleText?.let {
            it.announceAccessibility()
            it.setAccessibilityFocus()
        }
    }

    private fun setupClickListeners() {
        completeButton?.onClick {
            openDetailsAndFinish()
        }
    }

    // ==========================================
    // NAVIGATION
    // ==========================================

    /**
     * Opens CollateralDetailsActivity and finishes the current activity.
     */
    private fun openDetailsAndFinish() {
        // requireActivity throws if the fragment is detached. Starting the details activity before
        // finish moves the user there while this activity leaves the back stack.
        val intent = Intent(requireActivity(), CollateralDetailsActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }
}
