package com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation

import android.text.Spannable
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferUserContext

/** What the confirmation header shows: who receives, how much, and the descriptions of the account. */
data class TransferConfirmationHeaderVO(
    val recipientName: String?,
    val amount: Double?,
    val transactionId: String?,
    val isPix: Boolean,
    val transferUserContext: TransferUserContext,
    val description: Spannable?,
    val accessibilityDescription: String?,
    val qrCodeHeaderLabel: String?,
    val cnpjDescription: String?
)
