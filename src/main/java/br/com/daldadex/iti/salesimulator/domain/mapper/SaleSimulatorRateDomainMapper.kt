/*
 * Builds SaleSimulatorRate with a default for every missing field: absent rates become 0.0, absent
 * deadlines 0 days and absent installment or label lists empty lists. A missing deadline object
 * zeros all four days.
 */
package br.com.daldadex.iti.salesimulator.domain.mapper

import br.com.daldadex.iti.salesimulator.domain.dto.SaleSimulatorRateDTO
import br.com.daldadex.iti.salesimulator.domain.model.DeadlineInDays
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate

class SaleSimulatorRateDomainMapper : DomainMapper<SaleSimulatorRateDTO, SaleSimulatorRate> {
    override fun map(input: SaleSimulatorRateDTO): SaleSimulatorRate = SaleSimulatorRate(
        defaultRates = SaleSimulatorRate.DefaultRates(
            monthly = input.monthlyRate ?: 0.0,
            annual = input.annualRate ?: 0.0
        ),
        creditInstallments = input.creditInstallments.orEmpty().map {
            // A missing installment rate stays null rather than zero; a present one goes through
            // the double's string, so 1.99 becomes exactly 1.99.
            SaleSimulatorRate.CreditInstallmentRate(it.installments, it.rate?.toBigDecimal())
        },
        deadlineInDays = DeadlineInDays(
            pix = input.deadlineInDays?.pix ?: 0,
            debitCard = input.deadlineInDays?.debitCard ?: 0,
            debitCaixaTem = input.deadlineInDays?.debitCaixaTem ?: 0,
            creditCard = input.deadlineInDays?.creditCard ?: 0
        ),
        rateInfo = SaleSimulatorRate.RateInfo(input.labels.orEmpty())
    )
}
