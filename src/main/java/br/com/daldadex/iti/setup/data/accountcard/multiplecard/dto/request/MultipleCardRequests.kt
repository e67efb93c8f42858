/*
 * Request bodies that Gson serializes for the multiple card service: a password check, a card
 * simulation and a delivery address.
 */
package br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request

import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardType
import com.google.gson.annotations.SerializedName

data class ValidatePasswordRequest(@SerializedName("password") val password: String)

/**
 * Gson writes type as its CardType constant name unless those constants declare their own
 * serialized names.
 */
data class SimulateCreateCardRequest(
    @SerializedName("type") val type: CardType,
    @SerializedName("password") val password: String,
    @SerializedName("preferredName") val preferredName: String
)

/**
 * The property purposesCodeIdList is sent as purposesCodes, a list of integer codes.
 */
data class AddressRequest(
    @SerializedName("addressId") val addressId: String,
    @SerializedName("principal") val principal: Boolean,
    @SerializedName("address") val address: String,
    @SerializedName("number") val number: String,
    @SerializedName("complement") val complement: String,
    @SerializedName("neighborhood") val neighborhood: String,
    @SerializedName("city") val city: String,
    @SerializedName("zip") val zip: String,
    @SerializedName("state") val state: String,
    @SerializedName("country") val country: String,
    @SerializedName("purposesCodes") val purposesCodeIdList: List<Int>
)
