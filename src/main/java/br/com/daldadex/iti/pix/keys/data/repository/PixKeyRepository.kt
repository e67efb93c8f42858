/*
 * Declares the suspend calls the use cases make for key operations, plus two non-suspend calls for
 * the stored date. Several operations come as a simulate call followed by a confirming call with
 * no arguments. DeleteKeyUseCase, for example, runs simulateConfirmDeleteKey before
 * confirmDeleteKey. The create, release and acquire pairs have the same shape.
 */
package br.com.daldadex.iti.pix.keys.data.repository

import br.com.daldadex.iti.pix.keys.api.model.request.SimulateCreateKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.request.SimulateDeleteKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.request.TrackFlowRequest
import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.ReleaseRequest
import br.com.daldadex.iti.pix.keys.api.model.response.CreateKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.UserKeyInfoResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.AcquireResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.OpenAcquireKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.ReleaseKeyResponse
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

/** The Pix keys' server calls and stored flags, as PixKeyRepositoryImpl serves them. */
interface PixKeyRepository {
    /**
     * Must run before confirmDeleteKey, which takes no key of its own.
     */
    suspend fun simulateConfirmDeleteKey(request: SimulateDeleteKeyRequest): Any?
    suspend fun confirmDeleteKey(): Any?
    suspend fun simulateCreateKey(request: SimulateCreateKeyRequest): Any?
    suspend fun confirmCreateKey(): CreateKeyResponse
    /**
     * Sends the acquire request and returns the opened claim in one call, with no simulation step.
     */
    suspend fun confirmAcquireKey(request: AcquireRequest): OpenAcquireKeyResponse
    /**
     * mapTypeFilterToRequest builds the request from a response type filter by enum name.
     */
    suspend fun getUserInfoData(request: UserKeyInfoRequest): UserKeyInfoResponse
    /**
     * VerifyFirstAccessUseCase reads this only when no create-key service channel is open.
     */
    suspend fun isFirstAccess(): Boolean
    suspend fun setNotFirstAccess()
    /**
     * Not suspending, unlike most calls here. GetPortabilityRequestKeyToShowWarning compares
     * getLastDate with today's yyyy-MM-dd and then stores today, so a given key's warning shows at
     * most once per day.
     */
    fun setLastDate(lastDate: String)
    fun getLastDate(): String
    suspend fun simulateReleaseAccept(request: ReleaseRequest): Any?
    suspend fun releaseAccept(): ReleaseKeyResponse
    suspend fun simulateReleaseReject(request: ReleaseRequest): Any?
    suspend fun releaseReject(): ReleaseKeyResponse
    suspend fun simulateAcquireAccept(request: AcquireRequest): Any?
    suspend fun acquireAccept(): AcquireResponse
    /**
     * acquireCancel has no separate confirming call.
     */
    suspend fun acquireCancel(request: AcquireRequest): Any?
    suspend fun fetchDictRootEntry(): DictRootEntry
    /**
     * ReadNotificationUseCase passes the notification's id straight through.
     */
    suspend fun confirmNotificationRead(notificationId: String)
    /**
     * TrackCreateKeyFlowUseCase wraps this in runCatching, so a failure here never reaches the
     * flow.
     */
    suspend fun trackFlow(request: TrackFlowRequest)
    suspend fun findKeyByName(name: String): PixKeyInfo
}
