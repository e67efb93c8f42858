package br.com.daldadex.iti.pix.refund.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.timeline.domain.entity.PixReceipt

/** The app's screens the refund flow leaves to. */
interface PixRefundExternalRoutes {
    fun close(context: Context)
    fun backToHome(context: Context)
    fun receiptIntent(context: Context, receipt: PixReceipt?, isFromTimeline: Boolean): Intent
}
