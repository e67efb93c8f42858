/*
 * Shows the success screen after a collateral cancellation, filling its title from the
 * cancellation result held in a view model shared with the host activity. On view creation it
 * takes analytics from the activity, binds the views, sets the title, wires the complete button,
 * marks the title for accessibility and tracks a screen event. The complete button opens the
 * collateral details activity and finishes the current one, so the cancellation flow leaves the
 * back stack.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cancellation

import android.content.Intent
import android.os.Bundle
import android.view.View

import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCancellationAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cancellation.viewmodel.CollateralCancellationViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.utils.showSystemUIAndSetDefaultFragment
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class CollateralCancellationSuccessFragment : BaseComponentCoreFragment(R.layout.fragment_collateral_success_cashout), CollateralComponent {

    /**
     * sharedViewModel scopes the view model to the activity, so a cancellation result stored by an
     * earlier screen of the same activity can be read here.
     */
    private val viewModel: CollateralCancellationViewModel by sharedViewModel()

    private var titleText: IdsText? = null
    private var completeButton: IdsMainButton? = null
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // analytics stays null when there is no activity or no analytics instance; every later
        // track call is then skipped by the safe call.
        activity?.getItauAnalytics()?.let { analytics = it }

        bindViews(view)
        // If no cancellation was stored, or the view was not found, the title keeps whatever text
        // the layout gives it.
        showCancellationTitle()
        setupCompleteButton()
        // Runs after the title is filled, so the heading that takes accessibility focus already
        // carries the cancellation title.
        applyAccessibility()
        activity?.showSystemUIAndSetDefaultFragment()
        analytics?.track(CollateralCancellationAnalytics.screenEvent("SucessoResgateFull"))
    }

    private fun bindViews(view: View) {
        titleText = view.findViewById(R.id.txt_collateral_cashout_title)
        completeButton = view.findViewById(R.id.btn_collateral_complete_cashout)
    }

    private fun showCancellationTitle() {
        viewModel.getCancellation()?.let { cancellation ->
            titleText?.setText(cancellation.mobileTitle)
        }
    }

    private fun applyAccessibility() {
        titleText?.also {
            it.setAccessibilityHeading()
            it.requestAccessibilityFocus()
        }
    }

    private fun setupCompleteButton() {
        completeButton?.setOnSafeClickListener {
            openDetailsScreen()
            analytics?.track(
                CollateralCancellationAnalytics.buttonEvent(
                    "SucessoResgateFull",
                    "VoltarHome"
                )
            )
        }
    }

    private fun openDetailsScreen() {
        // The new activity is started before this one finishes; finishing removes the current
        // activity from the back stack, so back does not return to this success screen.
        startActivity(Intent(requireActivity(), CollateralDetailsActivity::class.java))
        requireActivity().finish()
    }

}
