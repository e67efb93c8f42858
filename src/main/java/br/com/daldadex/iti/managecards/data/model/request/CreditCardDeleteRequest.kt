/*
 * Gson request body that sends, under card_stored_uuid, the identifier of the stored card to
 * delete.
 */
package br.com.daldadex.iti.managecards.data.model.request

import com.google.gson.annotations.SerializedName

data class CreditCardDeleteRequest(

    @SerializedName("card_stored_uuid")
    val cardStoredUUID: String = ""
)
