/*
 * Both methods write the walkthrough flag. With the device implementation they share one key, so
 * the later call wins.
 */
package br.com.daldadex.iti.mybusiness.domain.sharedpreference

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository

class SharedPreferenceShowWalkThroughEditUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun setShowWalkThrough(value: Boolean) = repository.setShowWalkThrough(value)

    fun setWalkThroughFinished(value: Boolean) = repository.setWalkThroughFinished(value)
}
