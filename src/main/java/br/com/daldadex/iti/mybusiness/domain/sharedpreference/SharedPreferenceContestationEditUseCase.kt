/*
 * Domain wrapper that stores the contestation flag through the shared preference repository, with
 * no logic of its own.
 */
package br.com.daldadex.iti.mybusiness.domain.sharedpreference

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository

class SharedPreferenceContestationEditUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun setShowContestation(value: Boolean) = repository.setShowContestation(value)
}
