/*
 * Builds the intents for this module's own screens. accessScreen targets the timeline details
 * activity and passes the payment id and screen data as extras.
 */
package br.com.daldadex.iti.openfinancecentral.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.openfinancecentral.presentation.common.models.AccessScreenData
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.TimelineDetailsOpenFinanceActivity

/**
 * The extra keys here must match the ones the details activity reads.
 */
internal object OpenFinanceCentralInternalRoutes {

    /**
     * A payment's details; data gives the label and action of its primary button.
     */
    fun accessScreen(context: Context, paymentId: String, data: AccessScreenData): Intent =
        Intent(context, TimelineDetailsOpenFinanceActivity::class.java)
            .putExtra("payment_id_key", paymentId)
            .putExtra("access_screen_key", data)
}
