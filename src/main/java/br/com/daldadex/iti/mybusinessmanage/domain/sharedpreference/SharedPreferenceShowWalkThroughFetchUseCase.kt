package br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository

/**
 * Whether the statement walkthrough is still to be shown.
 */
class SharedPreferenceShowWalkThroughFetchUseCase(
    private val repository: SharedPreferenceRepository
) {
    operator fun invoke(): Boolean = repository.getShowWalkThrough()
}
