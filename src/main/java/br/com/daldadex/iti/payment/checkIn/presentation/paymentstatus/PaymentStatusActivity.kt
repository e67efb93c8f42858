/*
 * Shows a payment status screen and sends the user to the next screen based on the result of the
 * status check. The SEND_TO_PIX_HUB extra chooses the layout and is also passed to the view
 * model's check. Navigation events from the view model are turned into routes, and every route
 * closes this activity.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.BaseInjectActivity
import br.com.daldadex.iti.payment.checkIn.presentation.routes.PaymentCheckInInternalRoutes
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentStatusActivity : BaseInjectActivity() {
    private val viewModel: PaymentStatusViewModel by viewModel()
    private val externalRoutes: PaymentCheckInExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extras bundle or the key is missing, this defaults to false, which selects the
        // standard layout and the non-Pix check.
        val isFromToPix = intent.extras?.getBoolean("SEND_TO_PIX_HUB") ?: false
        val layout = if (isFromToPix) R.layout.payment_status_activity_to_pix else R.layout.payment_status_activity

        setContentView(layout)

        collectPaymentStatusEvents()
        viewModel.checkPaymentStatus(isFromToPix)
    }

    private fun collectPaymentStatusEvents() {
        // Collection pauses whenever the activity is not resumed and is cancelled when its
        // lifecycle is destroyed, so navigation happens only while the screen is in the
        // foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.events.collect { events ->
                when(events) {
                    is PaymentStatusEvents.ShowPaymentHub -> {
                        startActivity(PaymentCheckInInternalRoutes.createHubIntent(this@PaymentStatusActivity))
                        // Finishing removes this screen from the back stack, so pressing back from
                        // the next screen skips it.
                        finish()
                    }
                    is PaymentStatusEvents.ShowPixOffWithTed -> {
                        // The two Pix-off branches differ only in this flag, true here and false
                        // below, and both pass the event's message along.
                        startActivity(PaymentCheckInInternalRoutes.createPixOutIntent(this@PaymentStatusActivity, true, events.message))
                        finish()
                    }
                    is PaymentStatusEvents.ShowPixOffWithoutTed -> {
                        startActivity(PaymentCheckInInternalRoutes.createPixOutIntent(this@PaymentStatusActivity, false, events.message))
                        finish()
                    }
                    is PaymentStatusEvents.ShowPixHub -> {
                        externalRoutes.goBack(this@PaymentStatusActivity)
                        finish()
                    }

                }
            }
        }
    }

    companion object
}
