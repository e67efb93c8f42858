/*
 * Declares a suspend logo fetch by key and url in ResultState, and a cached lookup by url that may
 * return null.
 */
package br.com.daldadex.iti.feature.domain.repository.institution

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.LogoData

interface InstitutionLogoRepository {
    suspend fun fetchLogo(key: String, url: String): ResultState<LogoData>
    suspend fun getCachedLogo(url: String): LogoData?
}
