/*
 * Groups change and withdraw sub-objects, each a fresh default instance when its key is missing.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class WithdrawalDTO(
    @SerializedName("change")
    val change: ChangeDTO? = ChangeDTO(),
    @SerializedName("withdraw")
    val withdraw: WithdrawDTO? = WithdrawDTO()
)
