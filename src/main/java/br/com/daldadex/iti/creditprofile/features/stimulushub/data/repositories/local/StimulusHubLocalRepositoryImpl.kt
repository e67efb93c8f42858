/*
 * Stores stimulus action data locally by serializing it to JSON with Gson and saving the string in
 * SharedPreferences under one fixed key, so each save replaces the previous one.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.data.repositories.local

import android.content.SharedPreferences
import br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model.StimulusActionDataHolder
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.local.StimulusHubLocalRepository
import com.google.gson.Gson

class StimulusHubLocalRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : StimulusHubLocalRepository {

    private val gson = Gson()

    override fun saveStimulusActionData(viewData: StimulusActionDataHolder) {
        putJson(STIMULUS_ACTION_DATA_KEY, viewData)
    }

    /**
     * apply() commits the edit asynchronously, so this returns before the write reaches disk.
     */
    private fun <T> putJson(key: String, value: T) =
        sharedPreferences.edit().putString(key, gson.toJson(value)).apply()

    companion object {
        const val STIMULUS_ACTION_DATA_KEY = "STIMULUS_ACTION_DATA_KEY"
    }

}
