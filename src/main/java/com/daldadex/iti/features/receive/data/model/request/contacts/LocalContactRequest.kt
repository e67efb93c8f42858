/*
 * Sends one contact's name and phone list; both default to empty values rather than null.
 */
package com.daldadex.iti.features.receive.data.model.request.contacts

import com.google.gson.annotations.SerializedName

data class LocalContactRequest(
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("phones")
    private val phones: List<PhoneRequest> = emptyList()
)
