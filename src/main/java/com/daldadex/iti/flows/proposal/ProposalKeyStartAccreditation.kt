/*
 * Context callback that opens the accreditation card sales screen.
 */
package com.daldadex.iti.flows.proposal

import android.content.Context
import br.com.daldadex.iti.contratacao.AccreditationFeature
import br.com.daldadex.iti.contratacao.navigation.AccreditationNavigationImpl
import br.com.daldadex.iti.contratacao.navigation.AccreditationRoutes

object ProposalKeyStartAccreditation : (Context) -> Unit {
    override fun invoke(context: Context) {
        startAccreditation(context)
    }

    /**
     * Builds a fresh AccreditationNavigationImpl on every call; the let receiver is not used.
     */
    private fun startAccreditation(context: Context) {
        AccreditationFeature.let {
            val accreditationModule: AccreditationRoutes = AccreditationNavigationImpl()
            accreditationModule.startCardSalesActivity(context)
        }
    }
}
