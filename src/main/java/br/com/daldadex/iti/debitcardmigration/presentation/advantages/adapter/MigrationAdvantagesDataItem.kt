/*
 * Describes one advantage row, with a label and an icon string, that is drawn with the advantage
 * row layout.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter

import br.com.daldadex.iti.multiplecard.R

data class MigrationAdvantagesDataItem(
    val label: String,
    val icon: String
) : MigrationAdvantagesItem(R.layout.item_migration_advantages)
