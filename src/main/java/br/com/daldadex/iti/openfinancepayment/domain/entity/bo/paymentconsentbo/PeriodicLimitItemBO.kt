/*
 * Holds a quantity limit and a transaction limit, both kept as strings, and copies them into a
 * PeriodicLimitItemVO unchanged.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PeriodicLimitItemVO

data class PeriodicLimitItemBO(
    val quantityLimit: String? = null,
    val transactionLimit: String? = null
) {
    fun toPeriodicLimitItemVO(): PeriodicLimitItemVO = PeriodicLimitItemVO(
        quantityLimit,
        transactionLimit
    )
}
