/*
 * Shows the recharge menu: a header with a back icon and phone, transport and subscription
 * buttons. onViewCreated tracks the screen view, wires the click handlers and sets the back icon's
 * accessibility label. Each button tracks its click event and then starts the intent built by the
 * injected routes. Views are looked up lazily from the fragment's view, so they can be read only
 * once that view exists.
 */
package br.com.daldadex.iti.recharge.presentation.menu

import br.com.daldadex.iti.recharge.R
import br.com.daldadex.iti.recharge.analytics.phoneRechargeClickModel
import br.com.daldadex.iti.recharge.analytics.rechargeMenuScreenModel
import br.com.daldadex.iti.recharge.analytics.subscriptionRechargeClickModel
import br.com.daldadex.iti.recharge.analytics.transportRechargeClickModel
import br.com.daldadex.iti.recharge.presentation.base.BaseFragment
import br.com.daldadex.iti.recharge.presentation.utils.itauAnalytics
import br.com.daldadex.iti.recharge.routes.RechargeExternalRoutes
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsMenuButton
import com.elrerix.headerview.ItiHeaderView
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject

class RechargeMenuFragment : BaseFragment(R.layout.fragment_menu_recharge) {

    companion object {
        fun createInstance() = RechargeMenuFragment()
    }

    /**
     * The lookup runs on first access and its result is cached; view!! throws if that first access
     * happens while the fragment has no view.
     */
    private val headerView: ItiHeaderView by lazy {
        view!!.findViewById<View>(R.id.header_menu_recharge) as ItiHeaderView
    }

    private val phoneButton: IdsMenuButton by lazy {
        view!!.findViewById<View>(R.id.btn_phone_recharge) as IdsMenuButton
    }

    private val transportButton: IdsMenuButton by lazy {
        view!!.findViewById<View>(R.id.btn_transport_recharge) as IdsMenuButton
    }

    private val subscriptionButton: IdsMenuButton by lazy {
        view!!.findViewById<View>(R.id.btn_subscription_recharge) as IdsMenuButton
    }

    /**
     * Resolved lazily from the recharge module's own Koin application, through
     * RechargeComponent.getKoin.
     */
    private val routes: RechargeExternalRoutes by inject()
    private val analytics: ItauAnalytics by itauAnalytics()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(rechargeMenuScreenModel(this))
        setupActions()
        setupBackDescription()
    }

    private fun setupActions() {
        // The menu is the first fragment and is not on the back stack, so the activity's back
        // handling closes the recharge flow.
        headerView.setOnIconLeftClickListener {
            requireActivity().onBackPressed()
        }

        // The click is tracked before the intent is built and started.
        InstrumentationCallbacks.setOnClickListenerCalled(phoneButton) {
            analytics.track(phoneRechargeClickModel(this))
            startActivity(
                routes.phoneRechargeIntent(requireContext()),
            )
        }

        InstrumentationCallbacks.setOnClickListenerCalled(transportButton) {
            analytics.track(transportRechargeClickModel(this))
            startActivity(
                routes.transportRechargeIntent(requireContext()),
            )
        }

        InstrumentationCallbacks.setOnClickListenerCalled(subscriptionButton) {
            analytics.track(subscriptionRechargeClickModel(this))
            startActivity(
                routes.subscriptionRechargeIntent(requireContext()),
            )
        }
    }

    private fun setupBackDescription() {
        // Gives screen readers a label for the back icon.
        headerView.setIconLeftContentDescription(getString(R.string.recharge_description_back))
    }
}
