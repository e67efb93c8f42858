/*
 * Reads the contestation flag, which the device implementation reports as true until something
 * stores false.
 */
package br.com.daldadex.iti.mybusiness.domain.sharedpreference

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository

class SharedPreferenceContestationFetchUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun getShowContestation(): Boolean = repository.getShowContestation()
}
