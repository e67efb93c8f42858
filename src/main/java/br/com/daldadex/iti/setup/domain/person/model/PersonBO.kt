package br.com.daldadex.iti.setup.domain.person.model

import com.google.gson.annotations.SerializedName

/** The client's name as the card shows it, with the full name for when it is blank. */
data class PersonBO(
    @SerializedName("preferredName") val name: String = "",
    @SerializedName("name") val fallbackName: String? = null,
    @SerializedName("addresses") val addresses: List<AddressBO> = emptyList()
)
