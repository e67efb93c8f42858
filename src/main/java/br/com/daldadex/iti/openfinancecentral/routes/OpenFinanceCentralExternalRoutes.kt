package br.com.daldadex.iti.openfinancecentral.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO

/**
 * The app's screens the central opens: its help and a payment's receipt.
 */
interface OpenFinanceCentralExternalRoutes {
    fun helpIntent(context: Context): Intent
    fun openReceipt(vo: TimelineDetailsVO, context: Context)
}
