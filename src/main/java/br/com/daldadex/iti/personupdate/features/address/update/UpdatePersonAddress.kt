/*
 * Contract exposing a mutable address value plus hide, save and reset actions.
 */
package br.com.daldadex.iti.personupdate.features.address.update

interface UpdatePersonAddress {
    var address: UpdatePersonAddressVO

    fun setHidden(isOptionOne: Boolean)
    fun save()

    fun reset()
}
