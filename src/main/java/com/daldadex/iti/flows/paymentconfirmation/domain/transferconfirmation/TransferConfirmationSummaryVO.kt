package com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation

import androidx.annotation.StringRes

/** The confirmation's payment summary: labelled lines (original value, interest, fee…) and the total paid. */
data class TransferConfirmationSummaryVO(
    val items: List<Item>,
    val total: Double?
) {
    data class Item(@StringRes val labelRes: Int, val value: String)
}
