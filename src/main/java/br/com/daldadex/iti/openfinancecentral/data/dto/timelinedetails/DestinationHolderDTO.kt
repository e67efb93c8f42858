/*
 * Describes a destination holder by document, name, Pix key, participant institution and bank
 * account, and converts the nested DTOs through their own toBo methods.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.DestinationHolderBO

import com.google.gson.annotations.SerializedName

@Keep
data class DestinationHolderDTO(
    @SerializedName("documentNumber") val documentNumber: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("participant") val participantDTO: ParticipantDTO? = null,
    @SerializedName("pixKey") val pixKey: String? = null, //Chave Pix
    @SerializedName("bankAccount") val bankAccount: BankAccountDTO? = null
){
    /**
     * A null participant or bank account gives null in the matching DestinationHolderBO field, not
     * an empty object.
     */
    fun toBo() = DestinationHolderBO(
        documentNumber, name, participantDTO?.toBo(), pixKey, bankAccount?.toBo()
    )
}
