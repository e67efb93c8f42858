package br.com.daldadex.iti.mybusinesschargeback.domain.sharedpreference

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository

/** Writes my business's "show contestation" preference (the store its home reads). */
class SharedPreferenceEditContestationUseCase(private val repository: SharedPreferenceRepository) {

    fun edit(value: Boolean) = repository.setShowContestation(value)
}
