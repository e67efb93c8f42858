/*
 * Declares a suspend fetch of user info wrapped in ResultState, a suspend read of stored
 * institution entities, and synchronous setters for draft users and info visibility.
 */
package br.com.daldadex.iti.feature.domain.repository.consent

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
import br.com.daldadex.iti.feature.domain.model.UserInfo

interface ConsentInfoRepository {
    suspend fun fetchUserInfo(): ResultState<UserInfo>
    /**
     * Returns a plain list rather than ResultState, so no error state reaches the caller through
     * this signature.
     */
    suspend fun getConsentInstitutions(): List<InstitutionEntity>
    fun saveDraftInfoUsers(infoUsers: List<DraftInfoUser>)
    fun setInfoVisible(visible: Boolean)
}
