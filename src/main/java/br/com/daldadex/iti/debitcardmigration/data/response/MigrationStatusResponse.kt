package br.com.daldadex.iti.debitcardmigration.data.response

import br.com.daldadex.iti.debitcardmigration.domain.enumerator.MigrationStatus
import com.google.gson.annotations.SerializedName

/** Where the user stands in the debit card migration; orderId is set once an Itau card is ordered. */
data class MigrationStatusResponse(
    @SerializedName("migration_status") val migrationStatus: MigrationStatus?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("has_active_card") val hasActiveCard: Boolean?
)
