/*
 * Holds an optional warning title and description and copies both unchanged into WarningVO through
 * toVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.WarningVO

data class WarningBO(
        val title: String? = null,
        val description: String? = null
) {
    fun toVO(): WarningVO =
            WarningVO(
                    title = title,
                    description = description
            )
}
