/*
 * Builds the success screen state from a migration order model in one of three variants. Each
 * variant passes the model's title, a null description and its own fixed list of icon-and-label
 * rows to the sealed base. Callers can therefore read the same three fields whatever the variant.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.success

import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel
import br.com.daldadex.iti.multiplecard.R

/**
 * description is nullable, and every variant here passes null.
 */
internal sealed class MigrateSuccessUiState(
    val title: String,
    val description: Int?,
    val informationMenu: List<MigrateSuccessMenuUiItem>
) {
    /**
     * Two rows: a warning icon with the primary label, then a card icon with the secondary label.
     */
    data class ActiveItiCard(private val model: MigrationOrderCardSuccessModel) :
        MigrateSuccessUiState(model.title, null, listOf(
            MigrateSuccessMenuUiItem(
                R.attr.ids_icon_warning_base,
                R.string.migration_label_primary_informative_card),
            MigrateSuccessMenuUiItem(
                R.attr.ids_icon_card_base,
                R.string.migration_label_secondary_informative_card)
        ))

    /**
     * Same shape as ActiveItiCard, but it uses the cancel-status labels and a lock icon in place
     * of the card icon.
     */
    data class CanceledItiCard(private val model: MigrationOrderCardSuccessModel) :
        MigrateSuccessUiState(model.title, null, listOf(
            MigrateSuccessMenuUiItem(
                R.attr.ids_icon_warning_base,
                R.string.migration_label_primary_informative_card_cancel_status),
            MigrateSuccessMenuUiItem(
                R.attr.ids_icon_lock_base,
                R.string.migration_label_secondary_informative_card_cancel_status)
        ))

    /**
     * Only the warning row with the primary label, so the menu has one entry.
     */
    data class WithoutItiCard(private val model: MigrationOrderCardSuccessModel) :
        MigrateSuccessUiState(model.title, null, listOf(
            MigrateSuccessMenuUiItem(
                R.attr.ids_icon_warning_base,
                R.string.migration_label_primary_informative_card)
        ))
}
