/*
 * Shows a screen with a styled header, a cash-in icon and a fixed two-button layout, and records a
 * page view when the icon is bound. Each of the three exits first calls restart() on a
 * fragment-scoped view model. The header icon and the secondary button then pop the back stack,
 * and only the secondary button also asks the activity-shared gamification view model to show the
 * pending mission. The primary button instead opens a deep link through an ACTION_VIEW intent.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.BaseFragment
import com.daldadex.iti.cards.concession.core.di.CustomKoinComponent
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionIncomeRestartBinding
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionIncomeRestartTracker
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionIncomeRestartViewModel
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionViewModel
import com.daldadex.iti.cards.concession.core.extension.getDrawableRes
import com.daldadex.ids.components.extension.applyHeaderStyle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GamificationConcessionIncomeRestartFragment :
    BaseFragment<FragmentGamificationConcessionIncomeRestartBinding>(
        R.layout.fragment_gamification_concession_income_restart
    ),
    CustomKoinComponent {

    override val binder = FragmentGamificationConcessionIncomeRestartBinding::bind

    /**
     * Scoped to the host activity, so the pending-mission request reaches the same instance that
     * other screens of that activity use.
     */
    private val gamificationViewModel: GamificationConcessionViewModel by sharedViewModel()

    /**
     * Scoped to this fragment; every click handler calls restart() on it before leaving the
     * screen.
     */
    private val incomeRestartViewModel: GamificationConcessionIncomeRestartViewModel by viewModel()

    private val tracker: GamificationConcessionIncomeRestartTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        bindCashInIcon()
        setupButtons()
    }

    /**
     * Runs only while the binding exists, so the page view is tracked only when the view is bound.
     */
    private fun bindCashInIcon() = binding?.apply {
        tracker.trackPage()
        icon.setImageDrawable(
            requireContext().getDrawableRes(
                id = R.drawable.ic_cash_in
            )
        )
    }

    private fun setupHeader() {
        binding?.run {
            // The header's first action button is found by id so the shared header style can be
            // applied to it.
            header.findViewById<View>(R.id.actionButton1)
                .applyHeaderStyle()
            header.setFirstIconClick { onFirstIconClick(it) }
        }
    }

    private fun onFirstIconClick(view: View) {
        incomeRestartViewModel.restart()
        findNavController().popBackStack()
    }

    private fun setupButtons() {
        binding?.run {
            // The button layout is nullable in the binding, so both listeners are attached only
            // when it is present.
            idsFixedButtonLayout?.apply {
                primaryButtonOnClickListener = View.OnClickListener {
                    // Passes the button layout itself so the handler can take its context to
                    // launch the intent.
                    onPrimaryButtonClick(
                        view = this,
                        clickedView = it
                    )
                }
                secondaryButtonOnClickListener = View.OnClickListener { onSecondaryButtonClick(it) }
            }
        }
    }

    private fun onPrimaryButtonClick(view: IdsFixedButtonLayout, clickedView: View) {
        incomeRestartViewModel.restart()
        tracker.trackAddMoneyClick()
        // With no context the intent is not sent, although restart and tracking have already run.
        view.context?.run {
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse("iti://adicionardinheirotransferencia")
                startActivity(it)
            }
        }
    }

    private fun onSecondaryButtonClick(view: View) {
        incomeRestartViewModel.restart()
        gamificationViewModel.showPendingMission()
        tracker.trackCheckMissionClick()
        // Unlike the primary button, this returns to the previous destination instead of leaving
        // through an intent.
        findNavController().popBackStack()
    }
}
