/*
 * Copies the digitable line, amount and due date from the bank-slip response as they are, with no
 * formatting, and adds the title the caller passes in.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.CardBankslipResponse
import com.daldadex.iti.features.creditcard.presentation.model.BankslipViewData

/** The issued bank slip as the payment screens show it. */
object BankslipViewDataMapper {

    fun map(response: CardBankslipResponse, title: String): BankslipViewData =
        BankslipViewData(
            title = title,
            digitableLine = response.digitableLine,
            amount = response.amount,
            dueDate = response.dueDate
        )
}
