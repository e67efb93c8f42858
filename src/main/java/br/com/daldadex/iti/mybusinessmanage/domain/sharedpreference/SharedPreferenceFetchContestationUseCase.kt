package br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository

/**
 * The contestation flag's reader; no screen of this part reads it yet.
 */
class SharedPreferenceFetchContestationUseCase(
    private val repository: SharedPreferenceRepository
)
