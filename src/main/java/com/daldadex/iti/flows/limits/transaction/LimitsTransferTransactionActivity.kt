/*
 * Shows the transfer limits passed in by the launching screen. onCreate reads a
 * LimitsPurchaseViewData extra, copies its fields into a TransactionLimitData for the counter
 * view, and wires that view's adjust button to open the PIX_LIMIT deeplink. The close button goes
 * back, and the status bar is set to white.
 */
package com.daldadex.iti.flows.limits.transaction

import android.os.Bundle
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.counter.TransactionLimitData
import com.daldadex.iti.flows.limits.counter.TransactionLimitCounterView
import com.daldadex.iti.flows.limits.model.LimitsPurchaseViewData
import com.daldadex.iti.libraries.util.startDeeplink
import com.daldadex.iti.limits.R
import kotlinx.android.synthetic.main.activity_limits_transfer_transaction.*

class LimitsTransferTransactionActivity: BaseCoreActivity(R.layout.activity_limits_transfer_transaction, false){

    // Looked up lazily on first access, which in this class happens only inside onCreate after
    // super.onCreate has run.
    private val transferLimitView by lazy { findViewById<TransactionLimitCounterView>(R.id.transferLimitView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the counter stays unfilled and its adjust button gets no
        // listener, but the close button and status bar are still set up.
        intent.getParcelableExtra<LimitsPurchaseViewData>(KEY_TRANSFER_LIMITS)?.let {
            // Most fields are copied under the same name; the one exception is that
            // availablePurchasePercent feeds availablePercentage.
            transferLimitView.setValuesLimitTransactions(
                TransactionLimitData(
                    maxPurchasePeerDay = it.maxPurchasePeerDay,
                    usedPurchaseLimit = it.usedPurchaseLimit,
                    availableItauCardLimit = it.availableItauCardLimit,
                    availableOtherCardsLimit = it.availableOtherCardsLimit,
                    amountItauCardUse = it.amountItauCardUse,
                    amountOtherCardsUse = it.amountOtherCardsUse,
                    counterTransactionsLimit = it.counterTransactionsLimit,
                    counterTransactionsUse = it.counterTransactionsUse,
                    availablePurchaseLimit = it.availablePurchaseLimit,
                    availablePercentage = it.availablePurchasePercent
                )
            )
            transferLimitView.setAdjustButtonListener {
                startDeeplink(context = this, deeplinkData = DeeplinkHost.PIX_LIMIT)
            }
        }

        // btClose is bound through the kotlinx synthetic import of this activity's layout.
        btClose.setOnClickListener {
           onBackPressed()
        }
        setStatusBarColor(R.color.white_FFFFFF)
    }

    companion object {
        /**
         * Callers must store the LimitsPurchaseViewData under this key, or the screen shows no
         * limits.
         */
        const val KEY_TRANSFER_LIMITS = "key_transfer_limits"
    }
}
