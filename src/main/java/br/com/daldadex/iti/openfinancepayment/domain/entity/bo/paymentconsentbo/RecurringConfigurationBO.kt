/*
 * Holds a recurring payment setup whose fields all default to null, and converts it to a
 * RecurringConfigurationVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.RecurringConfigurationVO

data class RecurringConfigurationBO(
    val automatic: String? = null,
    val sweeping: SweepingBO? = null,
    val vrp: String? = null,
    val additionalInformation: String? = null,
    val customOrigin: String? = null
) {
    /**
     * Only sweeping is converted, through its toVO. The other four strings pass through as they
     * are.
     */
    fun toRecurringConfigurationVO(): RecurringConfigurationVO = RecurringConfigurationVO(
        automatic,
        sweeping?.toVO(),
        vrp,
        additionalInformation,
        customOrigin
    )
}
