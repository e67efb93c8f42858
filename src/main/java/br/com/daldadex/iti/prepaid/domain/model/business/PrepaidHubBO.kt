/*
 * Data class that bundles an optional migration status, a card-ordering flag, an optional account
 * id and a list of cards.
 */
package br.com.daldadex.iti.prepaid.domain.model.business

import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus

data class PrepaidHubBO(
    val migrationStatus: MigrationStatus?,
    val canOrderItiCard: Boolean,
    val accountIdItau: String?,
    val cards: List<PrepaidCardBO>
)
