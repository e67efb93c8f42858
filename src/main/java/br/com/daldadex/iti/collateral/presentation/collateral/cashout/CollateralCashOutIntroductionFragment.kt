/*
 * Shows the first step of the cash-out flow. onViewCreated gets the analytics tracker, binds the
 * header, subtitle and two buttons, wires their clicks, fills the header title and subtitle from
 * the details in the shared view model, and records a screen view. The cash-out button moves
 * forward inside the navigation graph. Back and "not now" leave the flow by starting the details
 * activity and finishing the host activity. Every view field is nullable and used through ?., so a
 * view missing from the layout makes its step do nothing instead of failing.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashOutAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.viewmodel.CollateralCashOutViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.utils.safeNavigate
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onClick
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment for the introduction screen of the Cash Out flow.
 *
 * Data is read from [CollateralCashOutViewModel], which is shared with the parent
 * activity. On back or "not now", opens [CollateralDetailsActivity] and finishes the activity.
 */
internal class CollateralCashOutIntroductionFragment : BaseComponentCoreFragment(
    R.layout.fragment_collateral_introduction_cashout
), CollateralComponent {

    /**
     * Scoped to the host activity, so this screen reads the same instance that the other cash-out
     * fragments in that activity use.
     */
    private val viewModel: CollateralCashOutViewModel by sharedViewModel()

    /**
     * Stays null when there is no activity or it supplies no tracker, and every track call is then
     * skipped.
     */
    private var analytics: ItauAnalytics? = null
    private var header: IdsNavigationHeader? = null
    private var subtitleText: IdsText? = null
    private var cashOutButton: IdsMainButton? = null
    private var notNowButton: IdsMainButton? = null

    // ==========================================
    // LIFECYCLE
    // ==========================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.getItauAnalytics()?.let { this.analytics = it }
        // Binding must run first, because the listener and populate steps read these fields and
        // would silently do nothing while they are still null.
        bindViews(view)
        setupClickListeners()
        populateDetails()
        analytics?.track(CollateralCashOutAnalytics.introductionScreenView())
    }

    private fun bindViews(view: View) {
        header = view.findViewById(R.id.header_collateral_cashout)
        subtitleText = view.findViewById(R.id.txt_collateral_cashout_subtitle)
        cashOutButton = view.findViewById(R.id.btn_collateral_cashout)
        notNowButton = view.findViewById(R.id.btn_collateral_not_now_cashout)
    }

    private fun populateDetails() {
        // Without details, the header and subtitle keep the text the layout defines.
        val details = viewModel.details ?: return
        header?.setTitleLarge(details.mobileCashOutTitle)
        subtitleText?.text = details.mobileCashOutSubTitle
    }

    private fun setupClickListeners() {
        // Back button → open CollateralDetailsActivity
        header?.setOnBackClick {
            // The track call after this still runs, because finish only schedules the close and
            // the lambda carries on.
            openDetailsAndFinish()
            analytics?.track(CollateralCashOutAnalytics.introductionBackClick())
        }

        // "Cash Out" main button → navigate to Cash Out Input
        cashOutButton?.onClick {
            navigateToCashOutInput()
            analytics?.track(CollateralCashOutAnalytics.introductionCashOutClick())
        }

        // "Not Now" main button → open CollateralDetailsActivity
        notNowButton?.onClick {
            openDetailsAndFinish()
            analytics?.track(CollateralCashOutAnalytics.introductionNotNowClick())
        }
    }

    // ==========================================
    // NAVIGATION
    // ==========================================

    /**
     * Navigates to Cash Out Input screen.
     */
    private fun navigateToCashOutInput() {
        // The action id moves from the introduction destination to the cash-out input destination
        // of the nav graph.
        findNavController().safeNavigate(
            R.id.nav_collateralIntroductionFragment_to_collateralCashOutInputFragment
        )
    }

    /**
     * Opens CollateralDetailsActivity and finishes the current activity.
     */
    private fun openDetailsAndFinish() {
        // requireActivity throws if the fragment is detached. The details activity is started
        // before finish, so the user moves there while this activity leaves the back stack.
        val intent = Intent(requireActivity(), CollateralDetailsActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }
}
