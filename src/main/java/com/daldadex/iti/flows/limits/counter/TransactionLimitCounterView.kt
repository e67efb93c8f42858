/*
 * A compound view that inflates its own layout and shows a user's purchase limit, per-type limit
 * details and a transaction counter. setValuesLimitTransactions fills all three areas from one
 * TransactionLimitData. setBarcodeLimitsViews hides two detail rows and the counter.
 * setAdjustButtonListener wires the adjust button and shows its area. Child views are looked up
 * lazily on first access, so they resolve only after the init block has inflated the layout.
 */
package com.daldadex.iti.flows.limits.counter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.limits.presentation.customview.CounterProgressBar
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.setAccessibility
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.counter.TransactionLimitData
import com.daldadex.iti.flows.limits.details.DetailsLimitsView
import com.daldadex.iti.limits.R

class TransactionLimitCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Public so callers can attach their own close handling; the id is resolved once and then
     * cached.
     */
    val closeButton: ButtonIcon by lazy { findViewById(R.id.btClose) }
    private val allCreditAvailableText: TextView by lazy { findViewById(R.id.tvAllCreditAvailable) }
    private val creditAvailableText: TextView by lazy { findViewById(R.id.tvCreditAvailable) }
    private val creditUnavailableValueText: TextView by lazy { findViewById(R.id.tvCreditUnavailableValue) }
    private val creditCardProgressBar: ProgressBar by lazy { findViewById(R.id.pbCardCreditCard) }
    private val messageCounterText: TextView by lazy { findViewById(R.id.tvMessageCounter) }
    private val counterProgressBar: CounterProgressBar by lazy { findViewById(R.id.pbCounter) }
    private val detailsLimitsView: DetailsLimitsView by lazy { findViewById(R.id.detailsLimitsView) }
    private val limitAvailableText: TextView by lazy { findViewById(R.id.tvLimitAvailable) }
    private val limitCreditCardTitleText: TextView by lazy { findViewById(R.id.tvLimitCreditCardTitle) }
    private val adjustLimitsButton: Button by lazy { findViewById(R.id.btnAdjustLimits) }
    private val adjustLimitsLayout: ConstraintLayout by lazy { findViewById(R.id.viewAdjustLimits) }
    private val accountForMinorsText: TextView by lazy { findViewById(R.id.tvAccountForMinors) }


    /**
     * attachToRoot is true, so the inflated views become children of this view, which the
     * findViewById lookups above depend on.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_limits_transfer_transaction, this, true)
    }

    /**
     * Can be called again to rebind the data. It sets text and progress only and never changes
     * visibility.
     */
    fun setValuesLimitTransactions(transactionLimitData: TransactionLimitData) {
        bindCardLimits(transactionLimitData)
        bindDetailsLimits(transactionLimitData)
        bindTransactionCounter(transactionLimitData)
    }

    private fun bindCardLimits(data: TransactionLimitData){
        limitCreditCardTitleText.setAccessibility(true)
        limitAvailableText.text = data.availablePurchaseLimit.formatCurrency()
        // The string resource is used as a format pattern, with the formatted per-day maximum
        // inserted into it.
        allCreditAvailableText.text = context.getString(R.string.card_limits_message).format(data.maxPurchasePeerDay.formatCurrency())
        creditAvailableText.text = data.availablePurchaseLimit.formatCurrency()
        creditUnavailableValueText.text = data.usedPurchaseLimit.formatCurrency()
        // ProgressBar clamps the value to its range, whose maximum is 100 by default.
        creditCardProgressBar.progress = data.availablePercentage
    }

    private fun bindDetailsLimits(data: TransactionLimitData){
        detailsLimitsView.bindLimits(data)
    }

    /**
     * Visibility changed here is not restored by a later call to setValuesLimitTransactions.
     */
    fun setBarcodeLimitsViews() {
        detailsLimitsView.hideItauCardsRow()
        detailsLimitsView.hideOtherCardsRow()
        counterProgressBar.setVisible(false)
        messageCounterText.setVisible(false)
    }

    /**
     * Each call replaces the previous listener. The adjust area is made visible only here.
     */
    fun setAdjustButtonListener(listener: (View) -> Unit) {
        adjustLimitsButton.setOnClickListener { listener.invoke(it) }
        adjustLimitsLayout.visibility = View.VISIBLE
    }

    private fun bindTransactionCounter(data: TransactionLimitData) {
        // The limit-reached message appears only when the remaining count is exactly zero. For
        // example, with a limit of 5, a use of 5 shows it, while a use of 6 gives -1 and shows the
        // count message.
        messageCounterText.text =  if(data.counterTransactionsLimit - data.counterTransactionsUse == 0) {
            context.getString(R.string.limit_transactions_reached)
        } else {
            context.getString(R.string.message_limit_transactions, data.counterTransactionsLimit)
        }
        counterProgressBar.setValueProgress(data.counterTransactionsUse, data.counterTransactionsLimit)
    }
}
