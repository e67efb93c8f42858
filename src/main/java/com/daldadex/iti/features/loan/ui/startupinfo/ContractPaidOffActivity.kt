package com.daldadex.iti.features.loan.ui.startupinfo

import com.daldadex.iti.features.loan.R

/**
 * Paid-off-contract texts, tracked as credit paid off on view and chat paid off on the button.
 */
class ContractPaidOffActivity :
    BaseContractNotAllowedActivity(R.string.contract_paid_off_title, R.string.contract_paid_off_description) {
    override fun trackScreen() = tracker.trackCreditPaidOff()

    override fun trackChat() = tracker.trackChatPaidOff()
}
