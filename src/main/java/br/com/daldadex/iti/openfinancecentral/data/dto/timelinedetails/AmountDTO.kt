package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.AmountBO

import com.google.gson.annotations.SerializedName

/**
 * Amounts stay as the raw JSON strings; nothing here parses them into numbers.
 */
@Keep
data class AmountDTO(
    @SerializedName("discount") val discount: String? = null, //Valor do desconto
    @SerializedName("fine") val fine: String? = null, //Valor da multa
    @SerializedName("interest") val interest: String? = null, //Valor dos juros
    @SerializedName("original") val original: String? = null, //Valor original da transação
    @SerializedName("reduction") val reduction: String? = null, //Valor da redução
    @SerializedName("total") val total: String? = null
) {
    /**
     * All six are strings passed by position, so the order must match AmountBO's constructor.
     */
    fun toBo() = AmountBO(
        discount, fine, interest, original, reduction, total
    )
}
