package br.com.daldadex.iti.cardonfile.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The registered card's stored id. */
@Parcelize
data class RegisterCardResponse(
    @SerializedName("card_stored_uuid")
    val id: String? = null
) : Parcelable {
    fun cardId(): String? = id
}

/** An answer with no body. */
class EmptyResponse

/** The card's validation by a debited value, once the card was added. */
data class AddLimitCardResponse(
    @SerializedName("validation_id")
    val validationId: String? = null
)

/** Whether the card may be registered. */
data class ScoreResponse(
    @SerializedName("valid")
    val isValid: Boolean = false
)

/** The card's bin: its brand, issuer and type. */
data class ValidBinResponse(
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("issuer")
    val issuer: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null
)
