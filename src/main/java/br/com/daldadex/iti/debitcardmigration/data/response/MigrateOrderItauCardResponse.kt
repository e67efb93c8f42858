package br.com.daldadex.iti.debitcardmigration.data.response

import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardStatusModel
import com.google.gson.annotations.SerializedName

/** The placed order: the success title and what became of the iti card. */
data class MigrateOrderItauCardResponse(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: MigrationOrderCardStatusModel
)
