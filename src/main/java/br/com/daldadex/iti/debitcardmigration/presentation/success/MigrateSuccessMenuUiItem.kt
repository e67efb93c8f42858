/*
 * Pairs an icon attribute id with a label string id for one menu row.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.success

internal data class MigrateSuccessMenuUiItem(
    val iconId: Int,
    val labelId: Int,
)
