/*
 * Copies the minimum and maximum upfront amounts of an outstanding-invoice response into
 * AgreementMinAndMaxAmountDTO, renaming them to minimumUpfrontAmount and maximumUpfrontAmount.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.data.model.OutstandingInvoiceResponse
import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO

object AgreementMinAndMaxAmountMapper {
    fun mapResponse(response: OutstandingInvoiceResponse): AgreementMinAndMaxAmountDTO {
        return AgreementMinAndMaxAmountDTO(
            minimumUpfrontAmount = response.minUpfrontAmount,
            maximumUpfrontAmount = response.maxUpfrontAmount
        )
    }
}
