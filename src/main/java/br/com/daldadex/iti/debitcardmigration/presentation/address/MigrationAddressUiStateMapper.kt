/*
 * Maps an AddressModel into the address screen's UI state by filling the title template with the
 * preferred name and formatting the principal address.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.address

import br.com.daldadex.iti.debitcardmigration.domain.model.AddressModel
import br.com.daldadex.iti.multiplecard.presentation.model.formatAddressDescription
import br.com.daldadex.iti.multiplecard.presentation.model.formatAddressTitle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatName

internal fun AddressModel.toMigrationAddressUiState(
    baseTitle: () -> String,
): MigrationAddressUiState {
    // baseTitle is invoked once, and a template such as "Hi, %s" yields "Hi, " followed by the
    // formatted preferred name.
    return MigrationAddressUiState(
        title = baseTitle().format(preferredName.formatName()),
        addressTitle = principalAddress.formatAddressTitle(),
        addressDescription = principalAddress.formatAddressDescription(),
    )
}
