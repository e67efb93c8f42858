/*
 * Turns the user's chosen upfront payment amount and date into the request that asks for
 * installment quantity options.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO

object InstallmentsQuantitySelectedMapper {

    fun toRequest(dateAndAmountSelected: AgreementAmountAndDateSelectedDTO):  InstallmentsQuantityRequest {
        // The upfront payment date fills both selectDate and date, and sequenceIndex is sent as
        // invoiceId.
        return  InstallmentsQuantityRequest(
            selectDate = dateAndAmountSelected.upFrontPaymentDate,
            installmentTotalAmount = dateAndAmountSelected.upFrontPaymentAmount,
            date = dateAndAmountSelected.upFrontPaymentDate,
            invoiceId =  dateAndAmountSelected.sequenceIndex
        )
    }
}
