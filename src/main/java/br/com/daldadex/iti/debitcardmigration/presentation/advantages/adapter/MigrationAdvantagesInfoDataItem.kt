/*
 * Describes one info row, with a label and an optional image, that is drawn with the info layout.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter

import android.graphics.drawable.Drawable
import br.com.daldadex.iti.multiplecard.R

data class MigrationAdvantagesInfoDataItem(
    val label: String,
    val image: Drawable?
) : MigrationAdvantagesItem(R.layout.item_migration_advantages_info)
