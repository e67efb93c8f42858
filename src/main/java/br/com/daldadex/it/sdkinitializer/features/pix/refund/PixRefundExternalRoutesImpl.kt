package br.com.daldadex.it.sdkinitializer.features.pix.refund

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.refund.routes.PixRefundExternalRoutes
import br.com.daldadex.iti.timeline.domain.entity.PixReceipt
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemReceiptActivity

/** The refund closes its screen, goes back to the app's home, and shows its receipt on the pix receipt screen. */
class PixRefundExternalRoutesImpl(private val router: ModularizationRouter) : PixRefundExternalRoutes {

    override fun close(context: Context) {
        (context as? Activity)?.finish()
    }

    override fun backToHome(context: Context) = context.startActivity(router.homeIntent(context))

    override fun receiptIntent(context: Context, receipt: PixReceipt?, isFromTimeline: Boolean): Intent =
        PixTimelineItemReceiptActivity.newIntent(context, receipt, isFromTimeline)
}
