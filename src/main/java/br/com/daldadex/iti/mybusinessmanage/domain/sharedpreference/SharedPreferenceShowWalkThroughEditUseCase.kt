/*
 * Writes the walkthrough flag; storing false stops it showing, since the repository reads a
 * missing flag as true.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository

class SharedPreferenceShowWalkThroughEditUseCase(
    private val repository: SharedPreferenceRepository
) {
    fun setShowWalkThrough(value: Boolean) = repository.setShowWalkThrough(value)
}
