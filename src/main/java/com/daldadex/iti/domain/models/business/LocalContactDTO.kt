/*
 * Holds a contact that Gson maps from the id, name and phones JSON keys, with value equality over
 * all three fields so equal contacts match in sets and maps.
 */
package com.daldadex.iti.domain.models.business

import com.google.gson.annotations.SerializedName

class LocalContactDTO(
    @SerializedName("id") private val id: String = "",
    @SerializedName("name") private val contactName: String? = "",
    @SerializedName("phones") val phones: List<String> = mutableListOf(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocalContactDTO) return false

        if (id != other.id) return false
        if (contactName != other.contactName) return false
        if (phones != other.phones) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null name adds 0, so two contacts with null names hash the same, just as equals treats
        // them as equal.
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + phones.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalContactDTO(id=$id, contactName=$contactName, phones=$phones)"
    }
}
