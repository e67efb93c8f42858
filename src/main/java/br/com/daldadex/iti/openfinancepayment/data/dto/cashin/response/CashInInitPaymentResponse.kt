/*
 * The Gson-parsed answer to starting a cash-in payment; redirectUrl and error are both nullable,
 * so each must be checked.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInErrorVO
import com.google.gson.annotations.SerializedName

data class CashInInitPaymentResponse(
    @SerializedName("redirectUrl") val redirectUrl: String?,
    @SerializedName("error") val error: CashInErrorVO?
)
