package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The bank slip answer: the slip, or a message telling why there is none (out of hours, …).
 */
@Parcelize
data class GetBankSlipResponse(
    @SerializedName("bank_slip") val bankSlip: BankSlip?,
    @SerializedName("message") val message: Message?
) : Parcelable {

    @Parcelize
    data class Message(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?
    ) : Parcelable
}
