package br.com.daldadex.iti.prepaid.data.dto.response

import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus
import com.google.gson.annotations.SerializedName

/** The hub: the customer's cards and where the customer stands in the card migration. */
data class PrepaidHubResponse(
    @SerializedName("migration_status") val migrationStatus: MigrationStatus?,
    @SerializedName("can_order_iti_card") val canOrderItiCard: Boolean,
    @SerializedName("account_id_itau") val accountIdItau: String?,
    @SerializedName("cards") val cards: List<PrepaidCardResponse>
)
