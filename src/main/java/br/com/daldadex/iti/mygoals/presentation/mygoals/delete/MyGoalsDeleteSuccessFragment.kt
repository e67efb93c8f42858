/*
 * Ends the delete flow. When the view is created it tracks the confirmation state. Its single
 * button tracks the back action, restarts the goals start screen with the HUB_MYGOALS_CHECK deep
 * link and finishes the current activity.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.delete

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsDeleteAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.setBackgroundAttr
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartActivity
import br.com.daldadex.iti.mygoals.routes.deeplinkrouter.DeepLinkRoutes
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClick
import com.daldadex.ids.components.IdsMainButton

/**
 * The goal was deleted; the button goes back to the goals, whose hub is loaded anew.
 */
class MyGoalsDeleteSuccessFragment :
    MyGoalsBaseFragment(R.layout.fragment_mygoals_delete_success),
    MyGoalsComponent {

    /**
     * Kept only when the host activity provides analytics. Otherwise it stays null and both track
     * calls are skipped.
     */
    private var analytics: ItauAnalytics? = null
    private var backButton: IdsMainButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundAttr(R.attr.ids_color_bg_base)
        activity?.getAnalytics()?.let {
            analytics = it
            it.track(MyGoalsDeleteAnalytics.getConfirmationState())
        }

        backButton = view.findViewById(R.id.btn_mygoals_delete_success_back)
        // The click is tracked before navigating, so the event is sent even though the activity
        // finishes right after.
        backButton?.setDebouncedClick {
            analytics?.track(MyGoalsDeleteAnalytics.getBackToGoalsAction())
            goBackToGoals()
        }
    }

    private fun goBackToGoals() {
        // The extra key is the same one MyGoalsInternalRoutesImpl uses to carry a deep link to the
        // start screen.
        startActivity(
            Intent(requireActivity(), MyGoalsStartActivity::class.java)
                .putExtra("deepllink_navigation_extra", DeepLinkRoutes.HUB_MYGOALS_CHECK)
        )
        // Finishing takes the activity that holds the delete flow off the back stack, so back from
        // the restarted start screen does not come here.
        requireActivity().finish()
    }
}
