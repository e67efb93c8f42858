/*
 * Shows the screen for a collateral cash-in when there is no balance: when its view is created it
 * reports a screen view, looks up the header and button, and wires their clicks. The back click
 * reports an event, opens CollateralDetailsActivity and finishes the current activity. The
 * add-money click reports an event and starts an intent built by the lazily injected
 * CollateralExternalRoutes. Every tracking call is skipped while no analytics instance was
 * provided.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashIn

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashInWithoutBalanceAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.providedAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onDebouncedClick
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import org.koin.core.Koin

class CollateralWithoutBalanceItiFragment : BaseComponentCoreFragment(R.layout.fragment_collateral_cashin_without_balance_iti), CollateralComponent {
    private var navigationHeader: IdsNavigationHeader? = null
    private var addMoneyButton: IdsMainButton? = null


    /**
     * Filled in onViewCreated; it stays null when there is no activity or it provides no
     * analytics, so each tracking call below is skipped.
     */
    private var analytics: ItauAnalytics? = null
    private val routesLazy: Lazy<CollateralExternalRoutes> = inject()

    /**
     * Calls CollateralComponent's getKoin for this fragment's Koin lookups.
     */
    override fun getKoin(): Koin = super<CollateralComponent>.getKoin()

    /**
     * Reading this property resolves routesLazy, so the routes are first looked up on the first
     * add-money click.
     */
    private val routes: CollateralExternalRoutes
        get() = routesLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.providedAnalytics()?.let { analytics = it }
        analytics?.track(CollateralCashInWithoutBalanceAnalytics.events.screenViewed())
        // Runs before setupView, which reads these fields; an id missing from the layout leaves
        // its field null, and that listener is never set.
        bindViews(view)
        setupView()
    }

    /**
     * apply returns the view itself, so the function's result is that view.
     */
    private fun bindViews(view: View) = view.apply {
        navigationHeader = findViewById(R.id.header_collateral)
        addMoneyButton = findViewById(R.id.btn_add_money)
    }

    private fun setupView() {
        navigationHeader?.setOnBackClick(View.OnClickListener {
            analytics?.track(CollateralCashInWithoutBalanceAnalytics.events.backClicked())
            navigateToDetails()
        })
        // The routes are used only inside this click, so nothing is resolved until the user taps.
        addMoneyButton?.onDebouncedClick {
            analytics?.track(CollateralCashInWithoutBalanceAnalytics.events.addMoneyClicked())
            with(routes) {
                startActivity(routes.buildIntent(requireActivity()))
            }
        }
    }

    /**
     * Finishing after the start takes this screen off the back stack, so backing out of details
     * does not return here.
     */
    private fun navigateToDetails() {
        startActivity(
                Intent(requireActivity(), CollateralDetailsActivity::class.java)
        )
        requireActivity().finish()
    }
}
