/*
 * Gson request body that pairs the source holder with the local contacts. The holder defaults to a
 * new SourceHolderDTO, and the contact list defaults to null rather than to an empty list.
 */
package com.daldadex.iti.flows.contacts.model

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.business.LocalContactDTO
import com.daldadex.iti.domain.models.data.SourceHolderDTO

data class ContactsBeneficiariesRequest(
    @SerializedName(ApiKey.SOURCE_HOLDER) val sourceHolderDTO: SourceHolderDTO = SourceHolderDTO(),
    @SerializedName(ApiKey.CONTACTS) val localContacts: List<LocalContactDTO>? = null
) {
    /**
     * Wire names for the two request fields.
     */
    object ApiKey {
        const val SOURCE_HOLDER = "source_holder"
        const val CONTACTS = "contacts"
    }
}
