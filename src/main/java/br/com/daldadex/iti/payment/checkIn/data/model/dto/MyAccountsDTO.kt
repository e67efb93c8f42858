/*
 * Gson model of the user's own recent accounts, mapped to MyAccountsBO with every null text turned
 * into an empty string.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.MyAccountsBO
import com.google.gson.annotations.SerializedName

/**
 * The user's own accounts paid before: the owner's identity once, then one entry per account.
 */
data class MyAccountsDTO(
    @SerializedName("displayName") val displayName: String? = "",
    @SerializedName("documentNumber") val documentNumber: String? = "",
    @SerializedName("entityType") val entityType: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("recents") val recents: List<SameOwnershipPaymentDTO>? = null
)

internal fun MyAccountsDTO.toMyAccountsBO() = MyAccountsBO(
    displayName = displayName.orEmpty(),
    documentNumber = documentNumber.orEmpty(),
    entityType = entityType.orEmpty(),
    name = name.orEmpty(),
    title = title.orEmpty(),
    recents = recents.orEmpty().map {
        /**
         * Each recent entry receives the owner's displayName, documentNumber, name and entityType,
         * because the owner is sent only once at the top. A null recents list yields an empty
         * list.
         */
        it.toRecentPaymentVO(displayName.orEmpty(), documentNumber.orEmpty(), name.orEmpty(), entityType.orEmpty())
    }
)
