/*
 * Shows the profile's limits screen by observing two view-model streams. One holds the purchase
 * and bank-slip limits, the other the digital withdrawal, and each toggles only its own views.
 * Both loads start at the end of onCreate, after both observers are attached.
 */
package com.daldadex.iti.flows.limits

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.features.counter.TransactionLimitData
import com.daldadex.iti.flows.limits.counter.TransactionLimitCounterView
import com.daldadex.iti.flows.limits.model.DataLoaded
import com.daldadex.iti.flows.limits.model.LoadingData
import com.daldadex.iti.flows.limits.ticket.LimitsDigitalWithdrawalTicketView
import com.daldadex.iti.flows.limits.ticket.LimitsTicketView
import com.daldadex.iti.limits.R
import javax.inject.Inject

/**
 * The profile's limits: the day's purchase and transfer limits, the bank slips and, for clients
 * who may use it, the digital withdrawal. Injected by dagger-android (the app's component).
 */
class LimitsInfoProfileActivity : BaseCoreActivity(R.layout.activity_limits_info_profile, true) {

    /**
     * Must be injected before viewModel is first read, which happens in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<LimitsInfoProfileViewModel>

    /**
     * Created lazily through the injected factory on first access.
     */
    private val viewModel by viewModels<LimitsInfoProfileViewModel> { viewModelFactory }

    /**
     * Lazy, so each findViewById runs on first use in onCreate rather than at construction, when
     * no views exist.
     */
    private val loading: View by lazy { findViewById(R.id.limitsInfoProfileLoading) }
    private val emptyText: TextView by lazy { findViewById(R.id.limitsInfoProfileEmpty) }
    private val purchaseView: TransactionLimitCounterView by lazy { findViewById(R.id.limitsInfoProfilePurchase) }
    private val bankSlipView: LimitsTicketView by lazy { findViewById(R.id.limitsInfoProfileBankSlip) }
    private val withdrawalView: LimitsDigitalWithdrawalTicketView by lazy { findViewById(R.id.limitsInfoProfileWithdrawal) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The close button belongs to the purchase view; tapping it finishes the activity.
        purchaseView.closeButton.setOnClickListener { finish() }
        viewModel.getViewState.observe(this) { state ->
            loading.visibility = if (state == LoadingData) View.VISIBLE else View.GONE
            // Any state that is neither LoadingData nor DataLoaded counts as empty. The loader and
            // the limit views hide, and the empty text shows.
            val loaded = state as? DataLoaded
            purchaseView.visibility = if (loaded != null) View.VISIBLE else View.GONE
            // The bank slip copies the purchase view's visibility, so both appear only with loaded
            // data.
            bankSlipView.visibility = purchaseView.visibility
            emptyText.visibility = if (loaded == null && state != LoadingData) View.VISIBLE else View.GONE
            loaded?.let {
                val purchase = it.limitsPurchaseData
                // Copies the purchase data field by field. availablePurchasePercent fills
                // availablePercentage, and the other fields keep their names.
                purchaseView.setValuesLimitTransactions(
                    TransactionLimitData(
                        maxPurchasePeerDay = purchase.maxPurchasePeerDay,
                        usedPurchaseLimit = purchase.usedPurchaseLimit,
                        availableItauCardLimit = purchase.availableItauCardLimit,
                        availableOtherCardsLimit = purchase.availableOtherCardsLimit,
                        amountItauCardUse = purchase.amountItauCardUse,
                        amountOtherCardsUse = purchase.amountOtherCardsUse,
                        counterTransactionsLimit = purchase.counterTransactionsLimit,
                        counterTransactionsUse = purchase.counterTransactionsUse,
                        availablePurchaseLimit = purchase.availablePurchaseLimit,
                        availablePercentage = purchase.availablePurchasePercent,
                        maxChangeOrWithdrawLimit = purchase.maxChangeOrWithdrawLimit
                    )
                )
                // The bank-slip data goes to its ticket view unchanged.
                bankSlipView.setValuesTicket(it.limitsBankSlipData)
            }
        }
        // The withdrawal view shows only on StateSuccess. Any other state hides it and leaves its
        // last values in place.
        viewModel.getDigitalWithdrawalState.observe(this) { state ->
            withdrawalView.visibility = if (state is StateSuccess) View.VISIBLE else View.GONE
            (state as? StateSuccess)?.let { withdrawalView.setValuesTicket(it.data) }
        }
        // Each load fills its own views, so the order of the two calls does not matter.
        viewModel.loadFilteredLimits()
        viewModel.checkDigitalWithdrawal()
    }
}
