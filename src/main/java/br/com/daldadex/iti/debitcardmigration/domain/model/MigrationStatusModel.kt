package br.com.daldadex.iti.debitcardmigration.domain.model

import br.com.daldadex.iti.debitcardmigration.domain.enumerator.MigrationStatus

/** flowType is the advantages flow to open: true for the user with an active iti card. */
data class MigrationStatusModel(
    val migrationStatus: MigrationStatus?,
    val orderId: String?,
    val flowType: Boolean
)
