/*
 * Reads the stimulus finish holder as JSON stored in SharedPreferences and falls back to a default
 * holder when the read gives null.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.data.repositories

import android.content.SharedPreferences

import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishDataHolder
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.repositories.StimulusFinishLocalRepository
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

import com.google.gson.Gson

class StimulusFinishLocalRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : StimulusFinishLocalRepository {
    private val gson = Gson()

    /**
     * A null from the read yields a newly built default holder, so callers never receive null.
     */
    override fun getStimulusFinishDataHolder(): StimulusFinishDataHolder = readFromPreferences(STIMULUS_FINISH_DATA_KEY, StimulusFinishDataHolder::class.java) ?: StimulusFinishDataHolder()

    companion object {
        private const val STIMULUS_FINISH_DATA_KEY = "STIMULUS_FINISH_DATA_KEY"
    }

    // Returns null when the stored value can't be parsed
    private fun <T> readFromPreferences(key: String, className: Class<T>): T? =
        runCatching {
            // runCatching turns any exception from getString or fromJson, such as a malformed
            // stored value, into a null result.
            return@runCatching gson.fromJson<T>(sharedPreferences.getString(key, emptyString()), className)
        }.getOrNull()
}
