/*
 * A vertical layout that inflates its own ticket layout and shows the withdrawal's available and
 * maximum amounts as one formatted line. The three data classes name the same two amounts
 * differently, so setValuesTicket maps each one to an (available, max) pair first.
 */
package com.daldadex.iti.flows.limits.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.flows.limits.model.LimitDigitalWithdrawalAvailableData
import com.daldadex.iti.flows.limits.model.LimitDigitalWithdrawalUsedData
import com.daldadex.iti.flows.limits.model.LimitsDigitalWithdrawal
import com.daldadex.iti.flows.limits.model.NoLimitDigitalWithdrawalUsedData
import com.daldadex.iti.limits.R

/**
 * The digital withdrawal's limit in the withdrawal dialog: what is still available of the maximum,
 * and a button whose tap goes to the listener.
 */
class LimitsDigitalWithdrawalTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Lazy, so each lookup runs after init has inflated the children.
     */
    private val availableText: TextView by lazy { findViewById(R.id.tvWithdrawalAvailable) }
    private val actionButton: Button by lazy { findViewById(R.id.btnWithdrawalAction) }

    init {
        orientation = VERTICAL
        // attachToRoot true adds the inflated views directly under this layout.
        LayoutInflater.from(context).inflate(R.layout.view_limits_digital_withdrawal_ticket, this, true)
    }

    /**
     * Each call replaces the previous click listener.
     */
    fun setListener(listener: LimitsViewListener) {
        actionButton.setOnClickListener { listener.onAction() }
    }

    fun setValuesTicket(withdrawal: LimitsDigitalWithdrawal) {
        // Only the names differ between cases; every branch yields the available amount first and
        // the maximum second.
        val (available, max) = when (withdrawal) {
            is LimitDigitalWithdrawalAvailableData -> withdrawal.availableAmountWithdrawal to withdrawal.maxAmountWithdrawal
            is LimitDigitalWithdrawalUsedData -> withdrawal.amountAvailable to withdrawal.maxAmount
            is NoLimitDigitalWithdrawalUsedData -> withdrawal.amountAvailable to withdrawal.maxAmount
        }
        // The string takes two arguments, available then maximum, each formatted by
        // formatCurrency.
        availableText.text = context.getString(
            R.string.limits_withdrawal_available, available.formatCurrency(), max.formatCurrency()
        )
    }
}
