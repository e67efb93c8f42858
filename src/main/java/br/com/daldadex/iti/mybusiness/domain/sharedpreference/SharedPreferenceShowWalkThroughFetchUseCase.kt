/*
 * Reads the walkthrough flag, which is true on the device until a setter stores false.
 */
package br.com.daldadex.iti.mybusiness.domain.sharedpreference

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository

class SharedPreferenceShowWalkThroughFetchUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun getShowWalkThrough(): Boolean = repository.getShowWalkThrough()
}
