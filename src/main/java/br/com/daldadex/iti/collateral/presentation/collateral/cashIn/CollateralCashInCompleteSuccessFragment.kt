/*
 * Shows the success screen after a collateral cash-in, reading the title and subtitle from the
 * cashIn response kept in a CollateralCashInViewModel shared with the host activity. On view
 * creation it tracks a view event, restores the system UI, enables the activity, binds its views
 * and wires two buttons. Add money opens an external route while the activity stays alive. Details
 * opens CollateralDetailsActivity and finishes the current activity.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashIn

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashInSuccessAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cashIn.viewmodel.CollateralCashInViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.collateral.utils.enableActivity
import br.com.daldadex.iti.collateral.utils.showSystemUIAndSetDefaultFragment
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announce
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CollateralCashInCompleteSuccessFragment :
    BaseComponentCoreFragment(R.layout.fragment_collateral_cashin_complete_success),
    CollateralComponent {
    /**
     * Scoping to the activity returns the same instance that earlier screens in this activity
     * used, so cashIn holds what they stored.
     */
    private val viewModel by sharedViewModel<CollateralCashInViewModel>(
        owner = {
            ViewModelOwner.from(requireActivity())
        }
    )
    private var addMoneyButton: IdsMainButton? = null
    private var detailsButton: IdsMainButton? = null
    private var titleText: IdsText? = null
    private var descriptionText: IdsText? = null
    private val routes: CollateralExternalRoutes by inject()
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no activity, analytics stays null and every later track call is
        // skipped.
        activity?.let { provideAnalytics(it) }?.let { analytics = it }
        analytics?.track(CollateralCashInSuccessAnalytics.analytics.viewEvent())
        activity?.showSystemUIAndSetDefaultFragment()
        enableActivity(true)
        // The steps below read the view fields through safe calls, so running them before binding
        // would silently do nothing.
        bindViews(view)
        setListeners()
        showSuccessText()
        setupTitleAccessibility()
    }

    private fun bindViews(rootView: View): View {
        return rootView.apply {
            addMoneyButton = findViewById(R.id.collateral_btn_add_money)
            detailsButton = findViewById(R.id.collateral_btn_details)
            titleText = findViewById(R.id.collateral_idstext_sv_success_title)
            descriptionText = findViewById(R.id.collateral_idstext_sv_success_description)
        }
    }

    private fun showSuccessText() {
        // When cashIn is null, the title and description keep the text they already have in the
        // layout.
        viewModel.cashIn?.let { response ->
            titleText?.text = response.mobileTitle
            descriptionText?.text = response.mobileSubtitle
        }
    }

    private fun setupTitleAccessibility() {
        titleText?.apply {
            markAsHeading()
            // Announcing after the text is set lets accessibility services read the filled-in
            // title rather than the layout text.
            announce()
        }
    }

    private fun setListeners() = with(addMoneyButton) {
        this?.setDebouncedClickListener {
            analytics?.track(CollateralCashInSuccessAnalytics.analytics.addMoneyEvent())
            startActivity(routes.buildIntent(requireContext()))
        }
        // The details button is wired even when addMoneyButton is null, because it is not reached
        // through the with receiver.
        detailsButton?.setDebouncedClickListener {
            analytics?.track(CollateralCashInSuccessAnalytics.analytics.detailsEvent())
            startActivity(Intent(requireActivity(), CollateralDetailsActivity::class.java))
            // Finishing after starting the details screen means back navigation does not return to
            // this success screen.
            requireActivity().finish()
        }
    }
}
