/*
 * Acts as a pass-through screen for payment check-in. It reads the payment value and QR code
 * extras into PaymentCheckInRouterViewModel, then listens for router events. When
 * OpenTransferValueIds arrives, it sends the same two values on to PaymentTransferValueActivity
 * and finishes itself. The view model's values must be set before onScreenCreated, because the
 * event handler reads them back when it builds the next intent.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.router

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.presentation.BaseInjectActivity
import br.com.daldadex.iti.payment.checkIn.presentation.value.PaymentTransferValueActivity
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentCheckInRouterActivity : BaseInjectActivity() {

    private val viewModel by viewModel<PaymentCheckInRouterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_checkin_activity_router)

        // The payment value extra is required: if it is missing, creation fails with
        // IllegalStateException. The QR code extra is optional and may reach the view model as
        // null.
        viewModel.setPaymentValueInformation(intent?.getParcelableExtra<PaymentValueInformationDTO>(
            "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.PAYMENT_VALUE_INFORMATION"
        ) ?: throw IllegalStateException("intent extra missing"))

        viewModel.setQrCodeInfo(intent?.getParcelableExtra<QrCodeInfoDTO>(
            "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.EXTRA_QR_CODE_INFO"
        ))

        // Collection is set up before onScreenCreated is called. launchWhenStarted runs the
        // collecting block only while the activity is at least started.
        collectRouterEvents()

        // This runs on the first creation only, so coming back or rotating does not trigger it again.
        if (savedInstanceState == null) {
            viewModel.onScreenCreated()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun collectRouterEvents() {
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is PaymentCheckInRouterEvents.OpenTransferValueIds -> {
                        // The same extra keys are reused, so the next screen reads these values
                        // exactly as this one did.
                        startActivity(
                            Intent(this@PaymentCheckInRouterActivity, PaymentTransferValueActivity::class.java)
                                .putExtra(
                                    "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.PAYMENT_VALUE_INFORMATION",
                                    viewModel.paymentValueInformation
                                )
                                .putExtra(
                                    "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.EXTRA_QR_CODE_INFO",
                                    viewModel.qrCodeInfo
                                )
                        )
                        // Zero animations keep the router from showing up as a visible transition.
                        // finish removes it from the back stack, so pressing back skips it.
                        overridePendingTransition(0, 0)
                        finish()
                    }
                }
            }
        }
    }
}
