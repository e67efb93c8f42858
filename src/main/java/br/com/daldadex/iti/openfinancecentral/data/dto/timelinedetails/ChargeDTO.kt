/*
 * Models a charge from a timeline detail response, nesting additional info, amounts, dates and
 * debtor data; toBo passes each nested DTO through its own toBo to build a ChargeBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.ChargeBO

import com.google.gson.annotations.SerializedName

@Keep
data class ChargeDTO(
    @SerializedName("additionalInfo")  var additionalInfoDTO: List<AdditionalInfoDTO>? = null, // Informações adicionais
    @SerializedName("amount")  var amountDTO: AmountDTO? = null,
    @SerializedName("dates")  var datesDTO: DatesDTO? = null,
    @SerializedName("requestedInfoFromPayer")  var requestedInfoFromPayer: String? = null, //Informações solicitadas ao pagador
    @SerializedName("status")  var status: String? = null, //Status da cobrança
    @SerializedName("type")  var type: String? = null, //Tipo da cobrança
    @SerializedName("debtorHolder")  var debtorHolder: DebtorHolderDTO? = null

    ) {
    /**
     * A missing additional info list becomes an empty list, while absent amount, dates or debtor
     * objects stay null in the resulting ChargeBO.
     */
    fun toBo() = ChargeBO(
        additionalInfoDTO?.map { it.toBo() } ?: emptyList(),
        amountDTO?.toBo(),
        datesDTO?.toBo(),
        requestedInfoFromPayer, status, type,
        debtorHolder?.toBo()
    )
}
