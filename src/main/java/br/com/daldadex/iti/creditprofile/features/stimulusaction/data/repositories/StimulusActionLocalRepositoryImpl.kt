/*
 * Reads the JSON stored under STIMULUS_ACTION_DATA_KEY, imported from the hub's local repository
 * so that writer and reader share one entry. It parses the JSON with a Gson created once per
 * repository.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.data.repositories

import android.content.SharedPreferences
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.StimulusActionDataHolder
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.repositories.StimulusActionLocalRepository
import br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.local.StimulusHubLocalRepositoryImpl.Companion.STIMULUS_ACTION_DATA_KEY
import com.google.gson.Gson

/**
 * Reads the action content that the stimulus hub saved; nothing saved, or nothing readable,
 * gives an empty holder.
 */
class StimulusActionLocalRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : StimulusActionLocalRepository {
    private val gson = Gson()

    override fun getStimulusActionData(): StimulusActionDataHolder =
        runCatching {
            // A missing key passes null, and fromJson returns null for it. Malformed JSON throws,
            // and runCatching turns that into null. Both cases end in the default holder.
            gson.fromJson(sharedPreferences.getString(STIMULUS_ACTION_DATA_KEY, null), StimulusActionDataHolder::class.java)
        }.getOrNull() ?: StimulusActionDataHolder()
}
