package br.com.daldadex.iti.openfinancecentral.data.dto.consent

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consent.ConsentBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consent.ConsentsBO
import com.google.gson.annotations.SerializedName

/**
 * The consent list answer: each consent's id, type, amount and name.
 */
data class ConsentsDTO(
    @SerializedName("consents")
    private val consents: List<ConsentBO>? = null
) {
    fun toVo(): ConsentsBO = ConsentsBO(consents)
}
