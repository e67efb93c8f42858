/*
 * Sets the show-walkthrough flag by passing the given value straight to the preference repository,
 * without checks.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.sharepreferencies

import br.com.daldadex.iti.salesimulator.domain.repository.SharedPreferenceRepository

class SharedPreferenceShowWalkThroughEditUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun setShowWalkThrough(value: Boolean) {
        repository.setPreferenceValue(value)
    }
}
