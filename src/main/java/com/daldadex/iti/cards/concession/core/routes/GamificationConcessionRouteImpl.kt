/*
 * Opens GamificationConcessionActivity through an explicit intent that carries no extras.
 */
package com.daldadex.iti.cards.concession.core.routes

import android.content.Context
import android.content.Intent
import com.daldadex.iti.cards.concession.presentation.view.GamificationConcessionActivity

internal class GamificationConcessionRouteImpl : GamificationConcessionRoute {
    /**
     * Callers must add any flags or extras themselves.
     */
    override fun createIntent(context: Context): Intent =
        Intent(context, GamificationConcessionActivity::class.java)
}
