package com.daldadex.iti.features.payment.presentation.qrcode

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.customviews.paymentqrcode.ConfigQrCodeDetailsData
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import javax.inject.Inject

/**
 * A read Pix QR code before it is paid: the key, the amount and the sections the view model builds
 * (receiver, debtor, amounts, change or withdrawal, additional info, dates). Continue opens the
 * transfer confirmation; a due-dated charge may be scheduled for another day.
 * The transfer comes under [EXTRA_TRANSFER_TYPE], the check-in flag under [EXTRA_SHOW_CHECK_IN].
 */
class QrCodePixDetailsActivity : BaseCoreActivity(R.layout.activity_qr_code_pix_details, true) {

    @Inject lateinit var router: PaymentsModularizationRouter<TransferTypeState>
    @Inject lateinit var viewModel: QrCodePixDetailsViewModel
    @Inject lateinit var analyticsTracker: AnalyticsUtils
    @Inject lateinit var pixQrCodeRoute: PixQrCodeRoute

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val transfer = intent.getParcelableExtra<TransferTypeState>(EXTRA_TRANSFER_TYPE) ?: return finish()
        val showCheckIn = intent.getBooleanExtra(EXTRA_SHOW_CHECK_IN, false)
        val details = findViewById<LinearLayout>(R.id.llQrCodeDetailsSections)
        val info = findViewById<LinearLayout>(R.id.llQrCodeDetailsInfo)

        viewModel.keyLiveData.observe(this) { findViewById<TextView>(R.id.tvQrCodeDetailsKey).text = it }
        viewModel.formattedAmountLiveData.observe(this) { findViewById<TextView>(R.id.tvQrCodeDetailsAmount).text = it }
        viewModel.detailsLiveData.observe(this) { details.addSection(it) }
        viewModel.infoLiveData.observe(this) { info.removeAllViews(); info.addSection(it) }

        viewModel.updateTransferState(transfer)
        viewModel.updateFromTransferState(transfer)

        findViewById<Button>(R.id.btQrCodeDetailsContinue).setOnClickListener {
            startActivity(router.openTransferConfirmation(this, viewModel.transferState ?: transfer, showCheckIn, null))
        }
        findViewById<Button>(R.id.btQrCodeDetailsSchedule).apply {
            visibility = if (viewModel.isCobvType()) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivity(router.openChangePaymentSchedule(this@QrCodePixDetailsActivity, viewModel.transferState ?: transfer, showCheckIn))
            }
        }
    }

    /** One text line per label ("label: value"), under the section's title when it has one. */
    private fun LinearLayout.addSection(section: ConfigQrCodeDetailsData?) {
        section ?: return
        section.titleRes?.let { addView(TextView(context).apply { setText(it) }) }
        section.labels.forEach { label ->
            val name = label.labelText ?: label.labelRes?.let { context.getString(it) }.orEmpty()
            addView(TextView(context).apply { text = "$name: ${label.description.orEmpty()}" })
        }
    }

    companion object {
        const val EXTRA_TRANSFER_TYPE = "transfer_type_state"
        const val EXTRA_SHOW_CHECK_IN = "should_show_check_in"
    }
}
