/*
 * Builds the flow's entry intents: each one opens GetRenegotiationsLoadingActivity and passes the
 * flow type's enum name as the target screen.
 */
package br.com.daldadex.iti.reinsertion.routes.local

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertion.domain.model.enums.RenegotiationFlowType
import br.com.daldadex.iti.reinsertion.ui.getrenegotiations.GetRenegotiationsLoadingActivity

internal class ReinsertionRoutesImpl : ReinsertionRoutes {

    override fun getRenegotiationRoute(context: Context, renegotiationFlowType: RenegotiationFlowType): Intent =
        GetRenegotiationsLoadingActivity.createIntent(context, renegotiationFlowType.name)

    /**
     * With CLEAR_TOP, a home loading screen already in the task comes to the front and the screens
     * above it close, instead of a new one being stacked.
     */
    override fun getHomeIntent(context: Context): Intent =
        getRenegotiationRoute(context, RenegotiationFlowType.HOME)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
