package br.com.daldadex.iti.cardonfile.data.model.request

import com.google.gson.annotations.SerializedName

/** A simulated registration: the session it belongs to and the card. */
data class ParamsSimulateRegisterCardRequest(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("card")
    val card: RegisterCardRequest
)

/** A simulated registration of one of the bank's cards, confirmed by its password. */
data class SimulateRegisterCardRequest(
    @SerializedName("card_id")
    val cardId: String,
    @SerializedName("password")
    val password: String
)
