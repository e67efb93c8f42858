/*
 * count becomes installments, and value and fee become BigDecimals through valueOf, which goes by
 * the double's shortest string, so 33.33 stays exactly 33.33. The recommended flag is dropped.
 */
package br.com.daldadex.iti.salesimulator.domain.mapper

import br.com.daldadex.iti.salesimulator.domain.dto.InstallmentOptionDTO
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import java.math.BigDecimal

class SaleSimulatorInstallmentDomainMapper : DomainMapper<InstallmentOptionDTO, InstallmentOption> {
    override fun map(input: InstallmentOptionDTO): InstallmentOption = InstallmentOption(
        installments = input.count,
        installmentValue = BigDecimal.valueOf(input.value),
        installmentTax = BigDecimal.valueOf(input.fee)
    )

    fun map(input: List<InstallmentOptionDTO>): List<InstallmentOption> = input.map { map(it) }
}
