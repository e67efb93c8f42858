/*
 * Copies an installment rate response into the domain InstallmentRate, keeping the tax and both
 * credit card receipt day counts unchanged.
 */
package br.com.daldadex.iti.salelink.data.mappers

import br.com.daldadex.iti.salelink.data.dtos.responses.InstallmentRateResponse
import br.com.daldadex.iti.salelink.domain.models.InstallmentRate

fun InstallmentRateResponse.toInstallmentRate(): InstallmentRate = InstallmentRate(
    installmentTax = installmentTax,
    defaultCreditCardTax = defaultCreditCardTax,
    receiveCreditCardInDays = receiveCreditCardInDays,
    receiveInstallmentCreditCardInDays = receiveInstallmentCreditCardInDays
)
