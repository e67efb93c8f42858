/*
 * Shows the offers of one carrier in a two-column grid and starts a payment when an offer is
 * tapped. The offers, limit amount and limit purchase data arrive as a parcelable extra, while the
 * carrier name, icon, id and phone number arrive as separate extras. Tapping an offer builds a
 * recharge payment from those values and hands it to the payment router's validation slice, with a
 * loading state shown until the activity stops. Tapping the limits panel opens the limits
 * transaction screen.
 */
package com.daldadex.iti.features.recharge.cellphone.carrieroffers

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeRechargePayment
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.gridview.GridSimpleViewDecorator
import br.com.daldadex.iti.sdk.customviews.gridview.ItemListener

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.RechargeAdobeTracker
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel
import com.daldadex.iti.features.recharge.model.RechargeCarrierOffersRulesVO
import com.daldadex.iti.flows.limits.transaction.LimitsTransferTransactionActivity
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_recharge_values.*

import org.jetbrains.anko.startActivity

class RechargeCarrierOfferActivity :
    BaseCoreActivity(R.layout.activity_recharge_values,
        true), ItemListener, RechargeAdobeTracker {

    private lateinit var rechargeCarrierOfferAdapter: RechargeCarrierOfferAdapter

    @Inject
    lateinit var viewModel: RechargeViewModel

    @Inject
    lateinit var transferValidationViewModel: TransferValidationViewModel

    private var cellPhone: String? = ""
    private var carrierName: String? = ""
    private var carrierIcon: Int? = null
    private var carrierId: String? = ""

    @Inject
    lateinit var paymentRouter: PaymentsModularizationRouter<TransferTypeState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        trackScreenView()
    }

    private fun initViews() {
        // The extra must be present and must be a RechargeCarrierOffersRulesVO; otherwise the cast
        // throws while the activity is being created.
        val carrierOffersList =
            intent.getParcelableExtra<Parcelable>(LIST_RECHARGE_VALUES) as RechargeCarrierOffersRulesVO

        tvLimitLabel.text =
            getString(R.string.tv_label_recharge_limit, formatAmount(carrierOffersList.limitAmount))

        carrierName = intent.getStringExtra(CARRIER)
        // Without the extra, the icon defaults to 0 instead of staying null.
        carrierIcon = intent.getIntExtra(CARRIER_ICON, 0)
        carrierId = intent.getStringExtra(CARRIER_ID)

        rechargeCarrierOfferAdapter = RechargeCarrierOfferAdapter(carrierOffersList.offerList, this)

        rvRechargeValues.apply {
            layoutManager = GridLayoutManager(this@RechargeCarrierOfferActivity, 2)
            isNestedScrollingEnabled = false
            adapter = rechargeCarrierOfferAdapter
            addItemDecoration(GridSimpleViewDecorator())
        }

        // The panel is only made visible here; when showLimit is false it keeps the layout's
        // visibility, yet the click listener below is set either way.
        if (carrierOffersList.showLimit) {
            clLimitsInfo.visibility = View.VISIBLE
        }
        clLimitsInfo.setOnClickListener {
            startActivity<LimitsTransferTransactionActivity>(
                Pair(KEY_TRANSFER_LIMITS, carrierOffersList.limitPurchase)
            )
            trackAction()
        }
    }

    override fun onResume() {
        super.onResume()
        // The phone number is read on every resume instead of in initViews, so it stays empty
        // until the first onResume; onItemClick passes orEmpty() in case the extra is missing.
        cellPhone = intent?.getStringExtra(CELL_PHONE)
    }

    override fun <T> onItemClick(data: T) {
        // Items come from the offerList given to the adapter, so data is cast to
        // RechargeCarrierOfferBO; a null icon or id is passed through as is.
        paymentRouter.createValidationSlice(
            lifecycle,
            rootView,
            TransferTypeRechargePayment(
                transferValidationViewModel.buildRechargePayment(
                    data as RechargeCarrierOfferBO,
                    cellPhone.orEmpty(),
                    carrierName.orEmpty(),
                    carrierIcon,
                    carrierId
                )
            ),
            transferValidationViewModel,
            null,
            false,
            null
        )
        // Loading covers the list once the slice is started and stays until onStop clears it.
        lvRechargeValues.setLoading(true, nsvMainList)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the loading state here makes the list usable again when the user comes back
        // after leaving this screen.
        lvRechargeValues.setLoading(false, nsvMainList)
    }

    /**
     * These are intent extra keys: KEY_TRANSFER_LIMITS is the one the limits screen receives, and
     * the rest are read by this activity.
     */
    companion object {
        const val LIST_RECHARGE_VALUES = "LIST_RECHARGE_VALUES"
        const val KEY_TRANSFER_LIMITS = "key_transfer_limits"
        const val CARRIER = "CARRIER"
        const val CARRIER_ICON = "CARRIER_ICON"
        const val CELL_PHONE = "CELL_PHONE"
        const val CARRIER_ID = "CARRIER_ID"
    }

}
