/*
 * Wraps a nullable source holder name and maps it unchanged into SourceHolderVO through toVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.SourceHolderVO

data class SourceHolderBO(
        val name: String?
) {

    fun toVO(): SourceHolderVO =
            SourceHolderVO(
                    name = name
            )
}
