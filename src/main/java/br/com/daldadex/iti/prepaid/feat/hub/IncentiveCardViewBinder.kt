/*
 * On invocation, looks up the view with the given id in the activity and requires it to be an
 * IncentiveCardView before returning it as a View.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.prepaid.feat.detail.views.incentive.IncentiveCardView

class IncentiveCardViewBinder(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findIncentiveCardView()

    private fun findIncentiveCardView(): View {
        // The cast throws when no view has this id or the view has another type.
        return activity.findViewById<View>(id) as IncentiveCardView
    }
}
