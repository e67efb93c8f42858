/*
 * Holds the three finished strings shown on the migration address screen.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.address

internal data class MigrationAddressUiState(
    val title: String,
    val addressTitle: String,
    val addressDescription: String,
)
