package br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.CancelPaymentsBO
import com.google.gson.annotations.SerializedName

/**
 * The answer to cancelling a consent's payments: the message to show.
 */
data class CancelPaymentsDTO(
    @SerializedName("message")
    private val message: String? = null
) {
    fun toVo(): CancelPaymentsBO = CancelPaymentsBO(message)
}
