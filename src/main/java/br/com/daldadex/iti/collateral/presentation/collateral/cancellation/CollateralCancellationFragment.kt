/*
 * Shows the cancellation screen of the collateral flow and its confirmation sheet. onViewCreated
 * looks up the analytics tracker, binds the header and confirm button, wires their clicks and
 * tracks the screen view. The confirm button opens an action sheet whose warning text comes from
 * the details in the view model shared with the host activity. The sheet's primary button moves to
 * the loading step, while its secondary and close buttons only dismiss it. The header's back and
 * close icons both leave the flow by starting the details activity and finishing the current one.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cancellation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCancellationAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cancellation.viewmodel.CollateralCancellationViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.utils.safeNavigate
import br.com.daldadex.iti.collateral.utils.showSystemUIAndSetDefaultFragment
import br.com.daldadex.iti.sdk.analytics.core.analyticsProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebounce
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment responsible for the collateral cancellation step.
 */
class CollateralCancellationFragment : BaseComponentCoreFragment(R.layout.fragment_collateral_cancellation),
    CollateralComponent {

    /**
     * Shared with the host activity, which stores the details in it before this screen is shown.
     */
    private val viewModel by sharedViewModel<CollateralCancellationViewModel>()

    /**
     * Stays null when no activity or provider is available, and then every track call in this
     * fragment is skipped.
     */
    private var analytics: ItauAnalytics? = null
    private var header: IdsNavigationHeader? = null
    private var cancelButton: IdsMainButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this@CollateralCancellationFragment.activity?.let { activity ->
            analyticsProvider(activity)?.let { analytics = it }
        }

        // Views are bound first because the setup calls act on header and cancelButton and do
        // nothing while those are still null.
        bindViews(view)
        setupConfirmButton()
        setupHeaderClicks()
        configureHeader()
        this@CollateralCancellationFragment.activity?.showSystemUIAndSetDefaultFragment()

        analytics?.track(CollateralCancellationAnalytics.screenEvent(title = "ResgateFull"))
    }

    private fun bindViews(view: View) {
        cancelButton = view.findViewById(R.id.btn_collateral_cancellation)
        header = view.findViewById(R.id.header_collateral_cancellation)
    }

    /**
     * Reorders accessibility focus and applies the accessibility settings to the header, only if
     * it was found in the layout.
     */
    private fun configureHeader(): IdsNavigationHeader? {
        return header?.also {
            it.updateAccessibilityOrder()
            it.setAccessibility()
        }
    }

    private fun setupHeaderClicks() {
        // The back icon and the second icon behave the same; only the tracked button text differs,
        // Voltar here and Fechar below.
        header?.setOnBackClick {
            navigateToDetails()

            analytics?.track(
                CollateralCancellationAnalytics.buttonEvent(title = "ResgateFull", text = "Voltar"),
            )
        }

        header?.setSecondIconClick {
            navigateToDetails()

            analytics?.track(
                CollateralCancellationAnalytics.buttonEvent(title = "ResgateFull", text = "Fechar"),
            )
        }
    }

    private fun setupConfirmButton() {
        // The tap opens the sheet first and is then tracked as Continuar.
        cancelButton?.setDebounce {
            showCancellationSheet()

            analytics?.track(
                CollateralCancellationAnalytics.buttonEvent(title = "ResgateFull", text = "Continuar"),
            )
        }
    }

    private fun showCancellationSheet() {
        // Opening the sheet counts as its own screen view, separate from the full cancellation
        // screen.
        analytics?.track(CollateralCancellationAnalytics.screenEvent(title = "ModalResgate"))

        val view = R.layout.item_collateral_cancellation_sheet

        // A new sheet is built on every tap, so its texts and listeners are set again each time.
        IdsActionSheet(requireContext(), view).let { actionSheet ->

            actionSheet.setSheetTitle(getString(R.string.collateral_cancellation_button_sheet_title))

            // The sheet cannot be dragged, but tapping outside it or its close button dismisses
            // it.
            actionSheet.setDraggable(false)
            actionSheet.setAllowDismissOnTouchAway(true)
            actionSheet.setShowCloseButton(true)
            actionSheet.setFooterStyle(IdsActionSheet.FooterStyle.Sided)

            actionSheet.findViewById<IdsText>(R.id.collateral_action_sheet_title)?.apply {
                // The warning text comes from the shared details; if none were set, the text
                // becomes null.
                text = viewModel.getDetails()?.mobileCancellationWarning
            }

            actionSheet.getFixedButtonLayout()
                ?.setPrimaryText(getString(R.string.collateral_cancellation_button_sheet_cashout))
            actionSheet.getFixedButtonLayout()
                ?.setSecondaryText(getString(R.string.collateral_cancellation_button_sheet_cancel))

            setupPrimaryAction(actionSheet)
            setupSecondaryAction(actionSheet)
            setupCloseAction(actionSheet)

            actionSheet.show()
        }
    }

    private fun setupPrimaryAction(sheet: IdsActionSheet) {
        // The sheet is dismissed before navigating so it does not stay open over the loading
        // screen.
        sheet.getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
            sheet.dismiss()

            // Goes to the loading fragment through the action defined in the cancellation graph.
            findNavController().safeNavigate(
                R.id.nav_collateralCancellationFragment_to_collateralCancellationLoadingFragment,
            )

            analytics?.track(
                CollateralCancellationAnalytics.buttonEvent(title = "ModalResgate", text = "Resgatar"),
            )
        }
    }

    private fun setupSecondaryAction(sheet: IdsActionSheet) {
        sheet.getFixedButtonLayout()?.setSecondaryButtonOnClickListener {
            // Cancelar only tracks and dismisses, which leaves the user on this screen.
            analytics?.track(
                CollateralCancellationAnalytics.buttonEvent(title = "ModalResgate", text = "Cancelar"),
            )
            sheet.dismiss()
        }
    }

    private fun setupCloseAction(sheet: IdsActionSheet) {
        sheet.setOnCloseButtonListener {
            analytics?.track(
                CollateralCancellationAnalytics.buttonEvent(title = "ModalResgate", text = "Voltar"),
            )

            sheet.dismiss()
        }
    }

    private fun navigateToDetails() {
        // Starts the details activity and then finishes this one, so pressing back does not return
        // to the cancellation flow.
        startActivity(Intent(requireActivity(), CollateralDetailsActivity::class.java))
        requireActivity().finish()
    }
}
