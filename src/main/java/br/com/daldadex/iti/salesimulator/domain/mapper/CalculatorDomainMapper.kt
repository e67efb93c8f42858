/*
 * Copies the calculator response into the domain model, turning each icon and item pair into an
 * ItemCalculatorModel in the same order; an empty list stays empty.
 */
package br.com.daldadex.iti.salesimulator.domain.mapper

import br.com.daldadex.iti.salesimulator.domain.dto.CalculatorResponse
import br.com.daldadex.iti.salesimulator.domain.model.CalculatorModel
import br.com.daldadex.iti.salesimulator.domain.model.ItemCalculatorModel

class CalculatorDomainMapper : DomainMapper<CalculatorResponse, CalculatorModel> {
    override fun map(input: CalculatorResponse): CalculatorModel = CalculatorModel(
        paymentMethods = input.paymentMethods.map { ItemCalculatorModel(it.icon, it.item) },
        bankAccountOptions = input.bankAccountOptions.map { ItemCalculatorModel(it.icon, it.item) }
    )
}
