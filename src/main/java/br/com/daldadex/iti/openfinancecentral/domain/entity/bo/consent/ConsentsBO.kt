/*
 * Wraps a consent list and converts each item to its value object.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consent

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consent.ConsentsVO

data class ConsentsBO(private val consents: List<ConsentBO>? = null) {
    /**
     * A null list stays null rather than becoming empty, and map keeps the item order.
     */
    fun toVo() = ConsentsVO(consents?.map { it.toVo() })
}
