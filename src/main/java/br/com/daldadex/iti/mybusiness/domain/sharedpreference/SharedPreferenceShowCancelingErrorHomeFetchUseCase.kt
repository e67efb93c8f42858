/*
 * Reads the canceling error home flag; with the device implementation it is true until false is
 * stored.
 */
package br.com.daldadex.iti.mybusiness.domain.sharedpreference

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository

class SharedPreferenceShowCancelingErrorHomeFetchUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun getShowCancelingErrorHome(): Boolean = repository.getShowCancelingErrorHome()
}
