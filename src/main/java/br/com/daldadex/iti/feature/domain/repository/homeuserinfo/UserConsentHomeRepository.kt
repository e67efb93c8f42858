/*
 * Declares a suspend fetch of Home by id in ResultState. It also declares synchronous accessors
 * for a home-enabled flag, the institution list and a WeTakeCare value.
 */
package br.com.daldadex.iti.feature.domain.repository.homeuserinfo

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Home
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.model.WeTakeCare

interface UserConsentHomeRepository {
    suspend fun fetchHome(id: String): ResultState<Home>
    fun setHomeEnabled(enabled: Boolean)
    fun isHomeEnabled(): Boolean
    fun getInstitutions(): List<Institution>
    fun setWeTakeCare(weTakeCare: WeTakeCare)
    /**
     * Returns a non-null WeTakeCare, so implementations need a value even before setWeTakeCare is
     * called.
     */
    fun getWeTakeCare(): WeTakeCare
}
