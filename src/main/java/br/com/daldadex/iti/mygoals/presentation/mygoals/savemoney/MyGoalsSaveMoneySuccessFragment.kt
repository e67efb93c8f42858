/*
 * Shows the confirmation screen after money is saved toward a goal, and lets the user add more
 * money or open the goal's details. When the view is created it takes the analytics instance from
 * the host activity, tracks two events, looks up both buttons and then attaches their listeners.
 * The add-money button tracks an action and starts an intent supplied by the external routes. The
 * details button reads the goal from a view model scoped to the host activity, opens the details
 * screen with that goal and closes the host activity.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsSaveMoneyAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.MyGoalsDetailsActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney.viewmodel.MyGoalsSaveMoneyViewModel
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onClickDelayed

import com.daldadex.ids.components.IdsMainButton

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsSaveMoneySuccessFragment : BaseComponentCoreFragment(R.layout.fragment_mygoals_save_money_success), MyGoalsComponent {

    private val externalRoutes by lazy<MyGoalsExternalRoutes> { getKoin().get() }
    /**
     * The view model is scoped to the activity, so a goal set there by earlier screens of the same
     * flow is visible here.
     */
    private val viewModel: MyGoalsSaveMoneyViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity()) })
    /**
     * Stays null when the host activity supplies no analytics, so every track call in this class
     * is then skipped.
     */
    private var analytics: ItauAnalytics? = null
    private var addMoneyButton: IdsMainButton? = null
    private var goalDetailsButton: IdsMainButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivity()?.let {
            val previousAnalytics = it.getItauAnalytics()
            if (previousAnalytics != null) {
                analytics = previousAnalytics
                // Both events are tracked only when analytics exist.
                analytics?.track(MyGoalsSaveMoneyAnalytics.savedState())
                analytics?.track(MyGoalsSaveMoneyAnalytics.saveMoneyEvent())
            }
        }
        // Must run before setListeners, which attaches listeners to the fields this fills.
        bindViews(view)
        setListeners()
    }

    private fun bindViews(view: View) = view.apply {
        addMoneyButton = findViewById(R.id.mygoals_save_btn_addmoney)
        goalDetailsButton = findViewById(R.id.mygoals_save_btn_goal_details)
    }

    private fun setListeners() {
        addMoneyButton?.onClickDelayed {
            analytics?.track(MyGoalsSaveMoneyAnalytics.addMoneyAction())
            startActivity(externalRoutes.addMoneyIntent(requireContext()))
        }

        goalDetailsButton?.onClickDelayed {
            // If no goal is held, the click does nothing.
            viewModel.goal?.let { navigateToDetails(it, activity) }
        }
    }
}

private fun navigateToDetails(goal: MyGoalsGoalV0, activity: FragmentActivity?) {
    activity?.let {
        val intent = Intent(it, MyGoalsDetailsActivity::class.java)
            .apply { putExtra("extra_mygoals", goal) }
        it.startActivity(intent)
        // Finishing the host activity means going back from the details screen does not return to
        // this screen.
        it.finish()
    }
}
