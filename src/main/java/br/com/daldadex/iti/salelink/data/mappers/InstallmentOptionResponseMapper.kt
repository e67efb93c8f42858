/*
 * Converts installment option responses into domain InstallmentOption models field for field, for
 * one item or a whole list.
 */
package br.com.daldadex.iti.salelink.data.mappers

import br.com.daldadex.iti.salelink.data.dtos.responses.InstallmentOptionResponse
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption

/**
 * Keeps the response order, and an empty list yields an empty list.
 */
fun List<InstallmentOptionResponse>.toInstallmentOptions(): List<InstallmentOption> =
    map { it.toInstallmentOption() }

fun InstallmentOptionResponse.toInstallmentOption(): InstallmentOption = InstallmentOption(
    installments = installments,
    installmentValue = installmentValue,
    installmentTax = installmentTax
)
