/*
 * Wraps local contacts as a JSON body under the contacts key, turning domain objects into request
 * objects through a mapper.
 */
package com.daldadex.iti.features.receive.data.model.request.contacts

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.domain.mapper.toLocalContactRequest
import com.daldadex.iti.features.receive.domain.model.contacts.LocalContactBO

data class ReceiveContactsRequest(
    @SerializedName("contacts")
    private val contacts: List<LocalContactRequest> = emptyList()
) {
    companion object {
        /**
         * Maps each LocalContactBO in order with toLocalContactRequest; an empty input list gives
         * an empty contacts array.
         */
        fun fromLocalContacts(localContacts: List<LocalContactBO>): ReceiveContactsRequest {
            return ReceiveContactsRequest(
                contacts = localContacts.map { it.toLocalContactRequest() }
            )
        }
    }
}
