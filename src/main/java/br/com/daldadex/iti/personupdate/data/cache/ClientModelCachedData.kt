/*
 * Process-wide holder of one ClientModel, writable only through update and clear; reads get null
 * until it is set or after clearing.
 */
package br.com.daldadex.iti.personupdate.data.cache

import br.com.daldadex.iti.personupdate.data.models.ClientModel

object ClientModelCachedData {

    var clientModel: ClientModel? = null
        private set

    fun updateClientModel(personObject: ClientModel) {
        clientModel = personObject
    }

    fun clearClientModel() {
        clientModel = null
    }
}
