/*
 * Pairs a preferred name with a principal address value object.
 */
package br.com.daldadex.iti.debitcardmigration.domain.model

import br.com.daldadex.iti.multiplecard.presentation.model.AddressVO

data class AddressModel (

    val preferredName: String,
    val principalAddress: AddressVO

)
