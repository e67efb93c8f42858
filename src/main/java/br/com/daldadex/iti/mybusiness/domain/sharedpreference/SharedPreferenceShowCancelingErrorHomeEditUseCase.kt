/*
 * Stores the canceling error home flag through the repository and adds nothing of its own.
 */
package br.com.daldadex.iti.mybusiness.domain.sharedpreference

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository

class SharedPreferenceShowCancelingErrorHomeEditUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun setShowCancelingErrorHome(value: Boolean) = repository.setShowCancelingErrorHome(value)
}
