/*
 * Holds the resolved texts and item lists the advantages screen shows: a header, two titled lists
 * and a button label.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages

import br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter.MigrationAdvantagesItem

data class MigrationAdvantagesUiState(
    val titleHeader: String,
    val subtitleHeader: String,
    val firstAdvantagesList: MigrationAdvantagesList,
    val secondAdvantagesList: MigrationAdvantagesList,
    val buttonTitle: String
) {
    /**
     * Each title is null when the model has no resource id for it.
     */
    data class MigrationAdvantagesList(
        val primaryTitle: String?,
        val secondaryTitle: String?,
        val advantagesList: List<MigrationAdvantagesItem>
    )
}
