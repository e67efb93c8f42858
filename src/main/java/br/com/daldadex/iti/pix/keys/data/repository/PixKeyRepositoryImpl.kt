package br.com.daldadex.iti.pix.keys.data.repository

import br.com.daldadex.iti.pix.keys.api.PixKeyApi
import br.com.daldadex.iti.pix.keys.api.PixKeyCharonApi
import br.com.daldadex.iti.pix.keys.api.model.request.GetKeyByNameRequest
import br.com.daldadex.iti.pix.keys.api.model.request.NotificationReadConfirmationRequest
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
import br.com.daldadex.iti.pix.keys.data.source.PixKeyLocalDataSource
import br.com.daldadex.iti.pix.keys.data.source.PixMyKeysCache
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.mapper.toDictRootEntry
import br.com.daldadex.iti.pix.keys.domain.mapper.toPixKeyInfo
import br.com.daldadex.iti.pix.keys.extensions.currentDate
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Implementation of PixKeyRepository.
 * It handles the communication between the Use Cases and the API layer, delegating calls to the API and data sources.
 *
 * @property api API client for key operations.
 * @property charonApi API client for claim, dict root, notification and tracking operations.
 * @property dataSource Local data source for key usecases.
 * @property dispatcherProvider Provides the dispatcher all calls run on.
 */
internal class PixKeyRepositoryImpl(
    private val api: PixKeyApi,
    private val charonApi: PixKeyCharonApi,
    private val dataSource: PixKeyLocalDataSource,
    private val dispatcherProvider: DispatcherProvider
) : PixKeyRepository {

    /**
     * Simulates the deletion of a PIX key.
     * @param request The request object describing the key to simulate deletion.
     * @return The result of the simulated delete operation.
     */
    override suspend fun simulateConfirmDeleteKey(request: SimulateDeleteKeyRequest): Any? {
        // Every call in this class switches to the io dispatcher. API exceptions are not caught,
        // and cancelling the caller's coroutine cancels the request.
        return withContext(dispatcherProvider.io()) {
            api.simulateDeleteKey(request)
        }
    }

    /**
     * Confirms the deletion of a PIX key.
     * @return The result of the delete operation.
     */
    override suspend fun confirmDeleteKey(): Any? {
        return withContext(dispatcherProvider.io()) {
            // Takes no request, so the key being deleted is not passed from here.
            api.deleteKey()
        }
    }

    /**
     * Simulates the creation of a PIX key.
     * @param request The request object describing the key to simulate creation.
     * @return The result of the simulated create operation.
     */
    override suspend fun simulateCreateKey(request: SimulateCreateKeyRequest): Any? {
        return withContext(dispatcherProvider.io()) {
            api.simulateCreateKey(request)
        }
    }

    /**
     * Confirms the creation of a PIX key.
     * @return The response containing the result of the create operation.
     */
    override suspend fun confirmCreateKey(): CreateKeyResponse {
        return withContext(dispatcherProvider.io()) {
            // Like confirmDeleteKey, sends no key data from this side.
            api.createKey()
        }
    }

    /**
     * Confirms a PIX key acquisition claim.
     * @param request The request object describing the claim to confirm.
     * @return The result of the confirm claim operation.
     */
    override suspend fun confirmAcquireKey(request: AcquireRequest): OpenAcquireKeyResponse {
        return withContext(dispatcherProvider.io()) {
            // This confirmation goes through charonApi, while simulateAcquireAccept, acquireAccept
            // and acquireCancel use api, so the two acquire paths can differ in behaviour and
            // errors.
            charonApi.acquireClaim(request)
        }
    }

    /**
     * Retrieves user information data based on the provided request.
     * @param request The request object containing the necessary parameters to identify the user.
     * @return The response containing the user information.
     */
    override suspend fun getUserInfoData(request: UserKeyInfoRequest): UserKeyInfoResponse {
        return withContext(dispatcherProvider.io()) {
            api.getCustomerInfo(request)
        }
    }

    /**
     * Checks if this is the first access to the PIX keys feature.
     * Delegates to the local data source.
     * @return True if it is the first access, false otherwise
     */
    override suspend fun isFirstAccess(): Boolean = withContext(dispatcherProvider.io()) {
        // Runs on the io dispatcher, unlike setLastDate and getLastDate, which call the data
        // source on the caller's thread.
        dataSource.isFirstAccess()
    }

    /**
     * Sets the flag indicating that it is no longer the first access.
     * Delegates to the local data source.
     */
    override suspend fun setNotFirstAccess(): Unit = withContext(dispatcherProvider.io()) {
        // Also switches to the io dispatcher, so callers may invoke it from the main thread.
        dataSource.setNotFirstAccess()
    }

    /**
     * Sets the last date of operation in the local data source.
     * @param lastDate The date to set as last operation date.
     */
    override fun setLastDate(lastDate: String) = dataSource.setLastDate(lastDate)

    /**
     * Retrieves the last date of operation from the local data source.
     * @return The last date of operation as a string.
     */
    override fun getLastDate(): String = dataSource.getLastDate()

    /**
     * Simulates the acceptance of a release claim for a PIX key.
     * @param request The request to simulate accepting a release claim.
     * @return The result of the simulation as Any? from the API response.
     */
    override suspend fun simulateReleaseAccept(request: ReleaseRequest): Any? =
        withContext(dispatcherProvider.io()){
            api.simulateAcceptReleaseClaim(request)
        }

    /**
     * Accepts a release claim for a PIX key.
     * @return The result of the acceptance as a ReleaseKeyResponse from the API.
     */
    override suspend fun releaseAccept(): ReleaseKeyResponse =
        withContext(dispatcherProvider.io()){
            // Takes no request, unlike simulateReleaseAccept.
            api.acceptReleaseClaim()
        }


    /**
     * Simulates the rejection of a release claim for a PIX key.
     * @param request The request to simulate rejecting a release claim.
     * @return The result of the simulation as Any? from the API response.
     */
    override suspend fun simulateReleaseReject(request: ReleaseRequest): Any? =
        withContext(dispatcherProvider.io()){
            api.simulateRejectReleaseClaim(request)
        }

    /**
     * Rejects a release claim for a PIX key.
     * @return The result of the rejection as a ReleaseKeyResponse from the API.
     */
    override suspend fun releaseReject(): ReleaseKeyResponse =
        withContext(dispatcherProvider.io()){
            // Takes no request, unlike simulateReleaseReject.
            api.releaseClaimReject()
        }

    /**
     * Simulates the acceptance of an acquire claim for a PIX key.
     * @param request The request to simulate accepting an acquire claim.
     * @return The result of the simulation as Any? from the API response.
     */
    override suspend fun simulateAcquireAccept(request: AcquireRequest): Any? =
        withContext(dispatcherProvider.io()){
            api.simulateAcceptAcquireClaim(request)
        }

    /**
     * Accepts an acquire claim for a PIX key.
     * @return The result of the acceptance as an AcquireResponse from the API.
     */
    override suspend fun acquireAccept(): AcquireResponse =
        withContext(dispatcherProvider.io()){
            // Takes no request, unlike simulateAcquireAccept and acquireCancel.
            api.acceptAcquireClaim()
        }

    /**
     * Cancels an acquire claim for a PIX key.
     * @param request The request to cancel an acquire claim.
     * @return The result of the cancellation as Any? from the API response.
     */
    override suspend fun acquireCancel(request: AcquireRequest): Any? =
        withContext(dispatcherProvider.io()){
            api.cancelAcquireClaim(request)
        }

    /**
     * Fetches the dict root entry for the current date and stores it in the keys cache.
     */
    override suspend fun fetchDictRootEntry(): DictRootEntry =
        withContext(dispatcherProvider.io()) {
            // The current date is read at call time, so two fetches around midnight can ask for
            // different days. The result is saved to PixMyKeysCache only after both the request
            // and the mapping succeed; if either throws, the cache keeps its previous entry and
            // the exception reaches the caller.
            charonApi.getDictRoot(currentDate()).toDictRootEntry()
                .also { PixMyKeysCache.save(it) }
        }

    override suspend fun confirmNotificationRead(notificationId: String): Unit =
        withContext(dispatcherProvider.io()) {
            // The id is wrapped in a request as given; an empty or unknown id is not checked here
            // and is left to the API to accept or reject.
            charonApi.confirmNotificationRead(NotificationReadConfirmationRequest(notificationId))
        }

    override suspend fun trackFlow(request: TrackFlowRequest): Unit =
        withContext(dispatcherProvider.io()) {
            // The request is forwarded as is and nothing is returned, so the caller cannot tell
            // from the result whether the event was recorded; only a thrown exception signals
            // failure.
            charonApi.trackFlow(request)
        }

    override suspend fun findKeyByName(name: String): PixKeyInfo =
        withContext(dispatcherProvider.io()) {
            // Any failure from the request or from toPixKeyInfo is passed on unchanged; no
            // fallback value is returned.
            charonApi.getKeyByName(GetKeyByNameRequest(name)).toPixKeyInfo()
        }
}
