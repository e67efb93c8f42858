/*
 * Serves onboarding reference data from bundled JSON assets and keeps the loading tips as a JSON
 * string in SecureStorage. Both list getters read and parse their asset with Gson, then wrap the
 * result in a Single. saveLoadingTips writes the tips and getLoadingTips reads them back, both
 * using one shared key.
 */
package com.daldadex.iti.common.data.onboard

import android.content.Context

import br.com.daldadex.security.securestorage.SecureStorage

import com.google.gson.Gson
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.core.extensions.readJsonAsset

import io.reactivex.Single

class OnboardLocalJsonRepositoryImpl(
    private val gson: Gson,
    private val context: Context,
    private val secureSharedPreferences: SecureStorage
): OnboardLocalJsonRepository {

    companion object {
        private const val PREF_STRING_LOADING_TIPS_KEY = "loading_tips"
    }

    /**
     * Reading and parsing run at once on the caller's thread, before Single.just, so any read or
     * parse error is thrown here instead of reaching onError.
     */
    override fun getLegalFormList(): Single<LegalFormResponse> {
        val jsonString = context.readJsonAsset("onboard/legalFormList.json")
        val response = gson.fromJson( jsonString, LegalFormResponse::class.java)

        return Single.just(response)

    }

    override fun getCnaeList(): Single<CnaeResponse> {
        val jsonString = context.readJsonAsset("onboard/cnaeList.json")
        val response = gson.fromJson( jsonString, CnaeResponse::class.java)

        return Single.just(response)
    }

    override fun saveLoadingTips(loadingTipsJSON: String) {
        val tipsPref = secureSharedPreferences.edit()
        tipsPref.putString(PREF_STRING_LOADING_TIPS_KEY, loadingTipsJSON)
        tipsPref.apply()
    }

    override fun getLoadingTips(): String {
        val tipsPref = secureSharedPreferences.getString(
                PREF_STRING_LOADING_TIPS_KEY,
                null
        )
        // Both null and empty give "", so callers cannot tell tips that were never saved from tips
        // saved as empty.
        return if (tipsPref.isNullOrEmpty()) "" else tipsPref
    }

}
