/*
 * Fetches the user's info through the API helper's safe call and builds a UserInfo whose id and
 * name come from the response and whose items come from either the response or the session. The
 * SessionUserData object is state shared across the methods: saveDraftInfoUsers and setInfoVisible
 * write to it, and fetchUserInfo reads isUserInfoEmpty and domainData from it. Institutions are
 * read from the local service, not the network.
 */
package br.com.daldadex.iti.feature.data.remote.repository.consent.info

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.mapSuccess
import br.com.daldadex.iti.feature.data.remote.response.UserInfoResponse
import br.com.daldadex.iti.feature.domain.mapper.toDomainData
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData

class ConsentInfoRepositoryImpl(
    private val apiHelper: ServiceApiHelper,
    private val remoteService: HomeServiceApi,
    private val localService: InstitutionLocalService,
    private val sessionUserData: SessionUserData,
) : ConsentInfoRepository {

    /**
     * The mapping lambda gets the body of a successful call, so the remote request runs on every
     * call even when the session's items will be used instead.
     */
    override suspend fun fetchUserInfo(): ResultState<UserInfo> {
        return apiHelper.safeCall {
            remoteService.getUserInfo()
        }.let { result ->
            result.mapSuccess { data: UserInfoResponse ->
                val userDataList = when {
                    // If the session reports no user info, the response items are mapped to domain
                    // data; otherwise the session's domainData wins and the response items are
                    // dropped.
                    sessionUserData.isUserInfoEmpty -> data.items.toDomainData()
                    else -> sessionUserData.domainData
                }

                UserInfo(
                    id = data.id,
                    name = data.name,
                    items = userDataList
                )
            }
        }
    }
    override fun saveDraftInfoUsers(draftInfoUser: List<DraftInfoUser>) {
        // Replaces the whole stored list with the given drafts; earlier drafts are not merged in.
        sessionUserData.userInfo = draftInfoUser
    }

    override fun setInfoVisible(isInfoVisible: Boolean) {
        sessionUserData.setInfoVisible(isInfoVisible)
    }

    override suspend fun getConsentInstitutions(): List<InstitutionEntity> {
        return localService.getAllInstitutions()
    }
}
