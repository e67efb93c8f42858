/*
 * Persists a StimulusFinishDataHolder to SharedPreferences as a JSON string under one fixed key,
 * so each save replaces the previous one.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.data.repositories

import android.content.SharedPreferences
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model.StimulusFinishDataHolder
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories.TemplateStimulusLocalRepository
import com.google.gson.Gson

class TemplateStimulusLocalRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : TemplateStimulusLocalRepository {
    private val gson = Gson()
    companion object {
        private const val STIMULUS_FINISH_DATA_KEY = "STIMULUS_FINISH_DATA_KEY"
    }
    override fun saveStimulusFinish(viewData: StimulusFinishDataHolder) {
        put(STIMULUS_FINISH_DATA_KEY, viewData)
    }
    /**
     * Serializes param with Gson and writes it through apply(), so the call returns before the
     * write reaches disk.
     */
    private fun <T> put(key: String, param: T) = sharedPreferences.edit().putString(key, gson.toJson(param)).apply()
}
