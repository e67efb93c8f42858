/*
 * Builds the FGTS anticipation screen's intent by delegating to that activity's newIntent.
 */
package br.com.daldadex.iti.feature.navigation.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.features.fgts.LoanOriginationAnticipateFGTSActivity

internal class LoanOriginationFGTSRouteImpl : LoanOriginationFGTSRoute {
    override fun buildFGTSIntent(context: Context): Intent =
        LoanOriginationAnticipateFGTSActivity.newIntent(context)
}
