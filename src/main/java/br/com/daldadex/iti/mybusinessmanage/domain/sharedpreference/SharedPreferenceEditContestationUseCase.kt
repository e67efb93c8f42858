package br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference

import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository

/**
 * The contestation flag's writer; no screen of this part writes it yet.
 */
class SharedPreferenceEditContestationUseCase(
    private val repository: SharedPreferenceRepository
)
