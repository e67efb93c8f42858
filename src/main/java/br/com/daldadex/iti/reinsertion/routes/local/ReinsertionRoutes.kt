package br.com.daldadex.iti.reinsertion.routes.local

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertion.domain.model.enums.RenegotiationFlowType

/**
 * The entries into the renegotiation flow, for its own screens and for the app.
 */
interface ReinsertionRoutes {

    /** Loads the customer's debts and opens the flow at the given screen. */
    fun getRenegotiationRoute(context: Context, renegotiationFlowType: RenegotiationFlowType): Intent

    /** Back to the renegotiation home, closing the screens opened above it. */
    fun getHomeIntent(context: Context): Intent
}
