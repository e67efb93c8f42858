/*
 * Reads the show-walkthrough flag by returning the preference repository's stored value unchanged.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.sharepreferencies

import br.com.daldadex.iti.salesimulator.domain.repository.SharedPreferenceRepository

class SharedPreferenceShowWalkThroughFetchUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun isShowWalkThrough(): Boolean {
        return repository.getPreferenceValue()
    }
}
