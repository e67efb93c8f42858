/*
 * Holds a zip code that Gson serializes under the JSON key path_variable.
 */
package br.com.daldadex.iti.personupdate.data.address.model

import com.google.gson.annotations.SerializedName

data class AddressCaronteRequest(
    @SerializedName("path_variable")
    val zipcode: String = ""
)
