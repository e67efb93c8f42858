/*
 * Shows the collateral card creation screen and routes its header back, terms, how-it-works and
 * create buttons. On view creation it gets analytics from the host activity, binds the views,
 * wires the listeners and registers the back callback, then tracks a screen view. Both view models
 * are scoped to the host activity. The create model supplies the start data for the terms choice
 * and the enabled flag that decides what back does. The introduction model records the first-run
 * flag when create is tapped.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCreateAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.create.viewmodel.CollateralCreateViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.introduction.viewmodel.CollateralIntroductionViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.start.CollateralStartActivity
import br.com.daldadex.iti.collateral.presentation.extensions.setBackgroundColorAttr
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.collateral.routes.deeplinkrouter.DeepLinkRoutes
import br.com.daldadex.iti.collateral.utils.enableActivity
import br.com.daldadex.iti.collateral.utils.safeNavigate
import br.com.daldadex.iti.collateral.utils.showSystemUIAndSetDefaultFragment
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onSingleClick
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CollateralCreateFragment :
    BaseComponentCoreFragment(R.layout.fragment_collateral_create_card),
    CollateralComponent {
    /**
     * These stay null until bindViews runs, and every listener uses a safe call, so a missing id
     * in the layout leaves that button doing nothing.
     */
    private var header: IdsNavigationHeader? = null
    private var infoButton: IdsMainButton? = null
    private var createButton: IdsMainButton? = null
    private var termsButton: IdsDirectionButton? = null
    /**
     * sharedViewModel scopes both models to the host activity, so other fragments of the same
     * activity see the same state.
     */
    private val introductionViewModel: CollateralIntroductionViewModel by sharedViewModel()
    private val createViewModel: CollateralCreateViewModel by sharedViewModel()
    private val externalRoutes: CollateralExternalRoutes by inject()

    /**
     * Stays null if the fragment has no activity at view creation, and every track call is then
     * skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            analytics = provideItauAnalytics(it)
            setBackgroundColorAttr(it, R.attr.ids_color_bg_base)
        }
        enableActivity(true)
        bindViews(view)
        bindClickListeners()
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // is not stacked when the view is recreated.
        registerBackCallback()
        analytics?.track(CollateralCreateAnalytics.analytics.screenView())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this is reapplied after returning from the terms, how-it-works
        // or link screens.
        activity?.showSystemUIAndSetDefaultFragment()
    }

    /**
     * with returns its last expression, so this yields the same view, which callers ignore.
     */
    private fun bindViews(view: View) = with(view) {
        header = findViewById(R.id.header_collateral_introduction)
        infoButton = findViewById(R.id.collateral_button_info)
        createButton = findViewById(R.id.collateral_button_create)
        termsButton = findViewById(R.id.collateral_button_terms_and_condition)
        view
    }

    private fun bindClickListeners() {
        header?.setOnBackClick {
            navigateBack()
            analytics?.track(CollateralCreateAnalytics.analytics.backClick())
        }
        termsButton?.onSingleClick {
            analytics?.track(CollateralCreateAnalytics.analytics.termsClick())
            // Comparing with true treats missing start data or a null flag as false, which picks
            // the in-app terms screen. If the flag is true but the link or context is null,
            // nothing opens even though the click was already tracked.
            if (createViewModel.getStartVo()?.mobileTermsUsesWebView == true) {
                context?.let {
                    createViewModel.getStartVo()?.mobileTermsLink?.let { link ->
                        externalRoutes.openLink(it, link)
                    }
                }
            } else {
                findNavController().safeNavigate(R.id.action_collateralCreateFragment_to_collateralTermsOfUseFragment)
            }
        }
        infoButton?.onSingleClick {
            analytics?.track(CollateralCreateAnalytics.analytics.infoClick())
            findNavController().safeNavigate(R.id.action_collateralCreateFragment_to_collateralHowItWorksFragment)
        }
        createButton?.onSingleClick {
            analytics?.track(CollateralCreateAnalytics.analytics.createClick())
            // The key is a literal string, and the flag is recorded before navigating to the
            // success screen.
            introductionViewModel.setFirstRunFlag("IS_COLLATERAL_FIRST_RUN")
            findNavController().safeNavigate(R.id.action_collateralCreateFragment_to_collateralCreateSuccessFragment)
        }
    }

    // Returns to the introduction screen when enabled, otherwise closes the flow
    private fun navigateBack() {
        if (createViewModel.enabled) {
            openIntroduction()
        } else {
            // Closes the whole host activity, not only this fragment.
            requireActivity().finish()
        }
    }

    private fun openIntroduction() {
        // Rather than popping the back stack, this launches a new start activity aimed at the
        // introduction route and finishes the current one, so back from the introduction does not
        // land here.
        val intent =
            Intent(
                requireActivity(),
                CollateralStartActivity::class.java
            ).apply {
                // The extra key is a plain literal, so it must stay identical wherever this extra
                // is read.
                putExtra(
                    "deepllink_navigation_extra",
                    DeepLinkRoutes.COLLATERAL_INTRODUCTION
                )
            }
        startActivity(intent)
        requireActivity().finish()
    }

    private fun registerBackCallback() {
        // The callback is never disabled, so system back always goes through navigateBack and
        // never pops the navigation back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }
}
