/*
 * Implements the consent draft repository by splitting work between a remote drafts API and drafts
 * held in session. Remote calls run inside apiHelper.safeCall, so their outcome comes back as a
 * ResultState rather than a thrown call. The ids sent by fetchDraftItems come from the same
 * sessionDrafts store that the set, update, remove and clear methods change. A fetch therefore
 * asks for whichever draft ids that store holds when it runs.
 */
package br.com.daldadex.iti.feature.data.remote.repository.consent.draft

import br.com.daldadex.iti.feature.data.remote.api.DraftsServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.local.repository.session.userdata.getDefaultDeadline
import br.com.daldadex.iti.feature.data.remote.model.result.mapSuccess
import br.com.daldadex.iti.feature.data.remote.request.ListDraftsByIdsRequestParams
import br.com.daldadex.iti.feature.data.remote.request.PostConsentDraftRequestParams
import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.mapper.toDraftItemModel
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionDrafts
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData

class ConsentDraftRepositoryImpl(
    private val apiHelper: ServiceApiHelper,
    private val remoteService: DraftsServiceApi,
    private val deadLineDataSource: DeadlineDataSource,
    private val sessionDrafts: SessionDrafts,
    private val sessionUserData: SessionUserData
): ConsentDraftRepository {
    /**
     * The draft ids are read from session inside the safeCall block, so they are taken at call
     * time. Only a success is mapped, with each returned draft converted by toDraftItemModel.
     */
    override suspend fun fetchDraftItems(): ResultState<List<DraftItemModel>> =
        apiHelper.safeCall {
            remoteService.listDraftsByIds(
                ListDraftsByIdsRequestParams(
                    getDraftIds()
                )
            )
        }.mapSuccess(transform = { listDraftsResponse ->
            listDraftsResponse.draftConsents.map { draftItem ->
                draftItem.toDraftItemModel()
            }
        })

    /**
     * requestId is sent to the API as requesterId, and the SaveDraftResponse is returned without
     * mapping.
     */
    override suspend fun saveConsentDraft(
        saveServerDraftRequestParams: List<PostConsentDraftRequestParams>,
        requestId: String
    ): ResultState<SaveDraftResponse> =
        apiHelper.safeCall {
            remoteService.postConsentDraft(
                requesterId = requestId,
                postConsentDraftRequestParams = saveServerDraftRequestParams
            )
        }

    override fun removeDraftItems(draftIds: List<String>) {
        sessionDrafts.removeDrafts(draftIds)
    }

    override fun getDraftInfo(): ConsentDraftInfo {
        val userInfo = sessionUserData.userInfo
        val endDate = deadLineDataSource.getDeadline()
        // If the deadline data source gives null, the default deadline is used, so
        // ConsentDraftInfo never receives a null end date.
        return ConsentDraftInfo(userInfo, endDate ?: getDefaultDeadline())
    }

    override fun setDraftItems(draftList: List<DraftItemModel>) {
        sessionDrafts.setDrafts(draftList)
    }

    override fun getDraftItems(): List<DraftItemModel> =
        sessionDrafts.getDrafts()

    /**
     * consentId may be null and is passed through to the session store unchanged.
     */
    override fun updateDraftStatus(draftId: String, consentId: String?, status: ConsentDraftStatus) {
        sessionDrafts.updateDraft(draftId = draftId, consentId = consentId, status = status)
    }

    override fun clearDraft() {
        sessionDrafts.clearDrafts()
    }

    private fun getDraftIds(): List<String> = sessionDrafts.getDraftIds()
}
