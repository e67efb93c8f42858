package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The agreement management answer: the customer's agreements and an optional message.
 */
@Parcelize
data class AgreementsAndMessageResponse(
    @SerializedName("agreements") val agreements: List<AgreementResponse>,
    @SerializedName("message") val message: MessageAndTagging?
) : Parcelable
