package br.com.daldadex.iti.paymentcheckout.presentation.completion.models

import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.common.BrandModel

/**
 * The top of the receipt: the status icon and its colour (theme attributes), the receiver's bank
 * brand, the amount paid and when.
 */
data class CompletedPaymentStatusModel(
    val icon: Int = 0,
    val backgroundColor: Int = 0,
    val brand: BrandModel = BrandModel.NONE,
    val paymentValue: String = "",
    val completionMessage: RawOrResourceString = RawOrResourceString.RawString("")
)
