/*
 * Turns the user's selected amount and start date into an InstallmentOptionsRequest for fetching
 * installment options.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.data.requests.InstallmentOptionsRequest
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO

object InstallmentDateAndAmountSelectedMapper {
    /**
     * The selected installmentAmount is sent as upfrontAmount, and installmentStartDate as
     * firstPaymentDate.
     */
    fun toRequest(dateAndAmountSelected: InstallmentDateAndAmountSelectedDTO) =
        InstallmentOptionsRequest(
            upfrontAmount = dateAndAmountSelected.installmentAmount,
            firstPaymentDate = dateAndAmountSelected.installmentStartDate
        )
}
