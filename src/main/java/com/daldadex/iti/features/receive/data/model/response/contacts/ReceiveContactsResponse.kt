/*
 * Gson model holding two lists of SynchronizedContactResponse, frequent contacts and contacts,
 * each left empty instead of null when its key is missing.
 */
package com.daldadex.iti.features.receive.data.model.response.contacts

import com.google.gson.annotations.SerializedName

class ReceiveContactsResponse(
    @SerializedName("frequent_contacts") val frequentContacts: List<SynchronizedContactResponse> = emptyList(),
    @SerializedName("contacts") val contacts: List<SynchronizedContactResponse> = emptyList()
)
