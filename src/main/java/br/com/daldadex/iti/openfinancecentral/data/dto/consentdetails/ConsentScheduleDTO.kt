/*
 * Carries a consent schedule's frequency and date as optional strings read by Gson and copies
 * both, nulls included, into the domain business object.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentScheduleBO

import com.google.gson.annotations.SerializedName

data class ConsentScheduleDTO(
        @SerializedName("frequency")
        private val frequency: String? = null,
        @SerializedName("scheduleDate")
        private val scheduleDate: String? = null
) {
    fun toBusinessObject(): ConsentScheduleBO {
        return ConsentScheduleBO(frequency, scheduleDate)
    }
}
