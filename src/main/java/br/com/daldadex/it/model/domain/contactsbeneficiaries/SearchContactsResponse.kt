/*
 * Holds a found contact's name, area code and phone from JSON; searchText, the only var, has no
 * SerializedName key.
 */
package br.com.daldadex.it.model.domain.contactsbeneficiaries

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchContactsResponse(
    @SerializedName("name") val name: String = "",
    @SerializedName("phone_area_code") val ddd: String = "",
    @SerializedName("phone_number") val phone: String = "",
    @Expose var searchText: String = ""
)
