/*
 * Lists the card states of a migration order, each mapped by Gson to its identical JSON name.
 */
package br.com.daldadex.iti.debitcardmigration.domain.model

import com.google.gson.annotations.SerializedName

enum class MigrationOrderCardStatusModel {
    @SerializedName("CANCELED_ITI_CARD")
    CANCELED_ITI_CARD,
    @SerializedName("ACTIVE_ITI_CARD")
    ACTIVE_ITI_CARD,
    @SerializedName("WITHOUT_ITI_CARD")
    WITHOUT_ITI_CARD
}
