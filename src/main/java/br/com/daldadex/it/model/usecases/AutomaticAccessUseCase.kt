/*
 * Passes the automatic-access flag straight to LocalRepository when saving and reads it back from
 * there, adding no logic of its own.
 */
package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.repositories.local.LocalRepository

class AutomaticAccessUseCase(private val localRepository: LocalRepository) {

    fun setAutomaticAccess(automaticAccess: Boolean) {
        localRepository.saveAutomaticAccess(automaticAccess)
    }

    fun isAutomaticAccess(): Boolean {
        return localRepository.getAutomaticAccess()
    }
}
