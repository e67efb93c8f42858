package com.daldadex.iti.features.loan.ui.startupinfo

import com.daldadex.iti.features.loan.R

/**
 * Canceled-contract texts, tracked as credit canceled on view and chat canceled on the button.
 */
class ContractCanceledActivity :
    BaseContractNotAllowedActivity(R.string.contract_canceled_title, R.string.contract_canceled_description) {
    override fun trackScreen() = tracker.trackCreditCanceled()

    override fun trackChat() = tracker.trackChatCanceled()
}
