/*
 * Persists one OnboardUserDataBO as a Gson JSON string under a fixed key in SecureStorage, where
 * save overwrites the record, clear removes it and retrieve parses it back.
 */
package br.com.daldadex.iti.feature.domain.userdata.data.datasource

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class OnboardUserDataSourceImpl(private val gson: Gson, private val storage: SecureStorage) : OnboardUserDataSource {

    override fun save(bo: OnboardUserDataBO) {
        storage.edit().putString(KEY, gson.toJson(bo)).apply()
    }

    /**
     * Never throws for absent or malformed data: an empty read or a JsonSyntaxException yields a
     * new default OnboardUserDataBO.
     */
    override fun retrieve(): OnboardUserDataBO = storage.getString(KEY, "").let {
        if (!it.isNullOrEmpty()) {
            try {
                gson.fromJson(it, OnboardUserDataBO::class.java)
            } catch (e: JsonSyntaxException) {
                OnboardUserDataBO()
            }
        } else {
            OnboardUserDataBO()
        }
    }

    override fun clear() {
        storage.edit().remove(KEY).apply()
    }

    companion object {
        const val KEY = "OnboardUserDataKey"
    }
}
