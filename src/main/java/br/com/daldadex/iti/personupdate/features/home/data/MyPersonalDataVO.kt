/*
 * Bundles a person's phone, e-mail, address, occupation and income into one value; only this
 * module can construct it.
 */
package br.com.daldadex.iti.personupdate.features.home.data

import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO

data class MyPersonalDataVO internal constructor(
    val phone: String,
    val email: String,
    val address: UpdatePersonAddressVO,
    val occupation: String,
    val income: String,
)
