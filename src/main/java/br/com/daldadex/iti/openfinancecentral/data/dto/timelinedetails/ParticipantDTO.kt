package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.ParticipantBO

import com.google.gson.annotations.SerializedName

@Keep
data class ParticipantDTO(
    @SerializedName("cnpj") val cnpj: String? = null, //CNPJ da instituição credora
    @SerializedName("ispb") val ispb: String? = null, //ISPB da instituição credora
    @SerializedName("name") val name: String? = null, //Nome da instituição credora
) {
    /**
     * cnpj, ispb and name are all strings passed by position, so their order must match
     * ParticipantBO's constructor.
     */
    fun toBo() = ParticipantBO(
        cnpj, ispb, name
    )
}
