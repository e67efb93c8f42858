/*
 * Displays withdrawal limits by passing LimitsDigitalWithdrawal data to a ticket view inside the
 * dialog. An optional LimitsViewListener is stored first and handed to that ticket view once the
 * dialog's view exists.
 */
package com.daldadex.iti.flows.limits.dialog

import android.os.Bundle
import android.view.View
import com.daldadex.iti.flows.limits.model.LimitsDialogViewData
import com.daldadex.iti.flows.limits.model.LimitsDigitalWithdrawal
import com.daldadex.iti.flows.limits.ticket.LimitsViewListener
import com.daldadex.iti.limits.R
import kotlinx.android.synthetic.main.view_limit_withdrawal.*

class LimitWithdrawalDialog : LimitsDialog<LimitsDialogViewData>(R.layout.view_limit_withdrawal) {

    private var listener: LimitsViewListener? = null

    // Call this before the view is created. The listener is only forwarded in onViewCreated, so a
    // later call does not reach the ticket view.
    fun setListener(listener: LimitsViewListener?) {
        this.listener = listener
    }

    override fun bindData(data: LimitsDialogViewData) {
        // Throws ClassCastException for any data type other than LimitsDigitalWithdrawal.
        bindWithdrawalData(data as LimitsDigitalWithdrawal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no listener was set, the ticket view is given none.
        listener?.let {
            limitsDigitalWithdrawalTicketView.setListener(it)
        }
    }

    protected fun bindWithdrawalData(withdrawal: LimitsDigitalWithdrawal) {
        limitsDigitalWithdrawalTicketView.setValuesTicket(withdrawal)
    }
}
