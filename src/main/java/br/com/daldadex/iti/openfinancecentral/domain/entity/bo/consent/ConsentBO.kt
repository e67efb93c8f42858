/*
 * Keeps one consent's fields in private nullable properties, so they are read only through a
 * conversion to a value object.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consent

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consent.ConsentVO

class ConsentBO(
    private var consentId: String? = null,
    private var type: String? = null,
    private var amount: String? = null,
    private val name: String? = null
) {
    /**
     * Arguments are positional, so reordering the value object's string parameters would still
     * compile but swap values.
     */
    fun toVo(): ConsentVO = ConsentVO(consentId, type, amount, name)
}
