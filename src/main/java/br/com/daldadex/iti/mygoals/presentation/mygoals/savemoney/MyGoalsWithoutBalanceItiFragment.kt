/*
 * Shows the screen for a user without enough balance, offering a way to add money or to go back.
 * On view creation it copies the activity's analytics, if any, tracks a state event and then wires
 * the header's back action and the add-money button. The views are looked up again on every access
 * instead of being stored in fields.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney

import android.os.Bundle
import android.view.View

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsWithoutBalanceItiAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onClickDelayed

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

class MyGoalsWithoutBalanceItiFragment : BaseComponentCoreFragment(R.layout.fragment_my_goals_without_balance_iti),
    MyGoalsComponent {
    private val externalRoutes by lazy<MyGoalsExternalRoutes> { getKoin().get() }
    private var analytics: ItauAnalytics? = null
    /**
     * Resolved on each access through view!!, so it must only be read once the view exists;
     * setupView in onViewCreated is the first reader.
     */
    private val navigationHeader: IdsNavigationHeader get() = view!!.findViewById<View>(R.id.header_mygoals) as IdsNavigationHeader
    /**
     * Like navigationHeader, the cast throws if no view has this id or it has another type.
     */
    private val addMoneyButton: IdsMainButton get() = view!!.findViewById<View>(R.id.btn_add_money) as IdsMainButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics is only set when the activity provides it; otherwise it stays null and
        // tracking is skipped.
        activity?.getItauAnalytics()?.let { previousAnalytics ->
            analytics = previousAnalytics
        }
        analytics?.track(MyGoalsWithoutBalanceItiAnalytics.addBalanceState())
        setupView()
    }

    private fun setupView() = with(navigationHeader) {
        setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
        setOnBackClick { onBackClicked(it) }
        addMoneyButton.onClickDelayed {
            analytics?.track(MyGoalsWithoutBalanceItiAnalytics.saveMoneyAction())
            // The qualifier ties the context to the fragment and not to the with receiver; it is
            // null if the fragment is detached.
            startActivity(this@MyGoalsWithoutBalanceItiFragment.context?.let { externalRoutes.addMoneyIntent(it) })
        }
    }

    private fun onBackClicked(view: View) {
        // The back action is tracked before the activity handles the back press, which may finish
        // it.
        analytics?.track(MyGoalsWithoutBalanceItiAnalytics.backAction())
        activity?.onBackPressed()
    }
}
