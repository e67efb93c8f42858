/*
 * The migration states Gson reads from migration_status; each constant is bound to a JSON value
 * spelled the same as its name.
 */
package br.com.daldadex.iti.debitcardmigration.domain.enumerator

import com.google.gson.annotations.SerializedName

enum class MigrationStatus {
    @SerializedName("OUTSIDE_OF_MIGRATION")
    OUTSIDE_OF_MIGRATION,
    @SerializedName("HAS_ITAU_CARD_ORDER")
    HAS_ITAU_CARD_ORDER,
    @SerializedName("NEAR_MIGRATION")
    NEAR_MIGRATION,
    @SerializedName("MIGRATION_WAVE")
    MIGRATION_WAVE
}
