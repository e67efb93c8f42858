/*
 * Sets the contract the form screen depends on. The screen passes the raw form fields to
 * onContinueButtonClicked and then watches state for the outcome of that request.
 */
package com.daldadex.iti.features.tedtef.ui.p2p

import com.daldadex.iti.core.base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

abstract class TransferAccountP2PFormViewModelInterface: BaseViewModel() {

    abstract fun onContinueButtonClicked(
        bankName: String,
        bankCode: String,
        agencyCode: String,
        accountNumber: String,
        accountDigit: String,
        documentNumber: String
    )

    abstract val state: StateFlow<TransferAccountP2PFormViewState>

}
