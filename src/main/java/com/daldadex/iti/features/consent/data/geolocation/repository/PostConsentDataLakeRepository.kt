package com.daldadex.iti.features.consent.data.geolocation.repository

import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.consent.data.geolocation.ConsentDataLakeApi
import com.daldadex.iti.features.consent.data.geolocation.model.ConsentDataLakeRequest
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import com.daldadex.iti.features.consent.extensions.toConsentError
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 *  Registers user consent data on a Data Lake.
 *
 *  - If the service fails, it is retried with a growing delay, see the RETRY_GENERIC_* constants.
 *  - Connectivity is checked before every attempt.
 *  - The request runs on the IO dispatcher and is not cancelled together with the caller.
 *  - Failures are not thrown: they are returned as a consent error.
 */
class PostConsentDataLakeRepository @Inject constructor (
    private val networkHandler: NetworkHandler,
    private val lakeApi: ConsentDataLakeApi,
    @Named("CoroutineDispatcher") private val dispatcherProvider: DispatcherProvider
) {

    suspend fun postConsentData(params: Params): Any {
        // NonCancellable lets the post finish even if the caller is cancelled, and the IO
        // dispatcher keeps the network call off the caller's thread.
        return withContext(dispatcherProvider.io() + NonCancellable) {
            try {
                // The block's result is discarded, so success yields Unit and failure a consent
                // error, hence the Any return type.
                retryService(attempts = RETRY_GENERIC_MAX_ATTEMPTS) {
                    with(params) {
                        // Checked inside the block so every attempt checks again; a connectivity
                        // failure counts as a failed attempt and is retried.
                        networkHandler.checkConnectivity()
                        val queryMap: Map<String, String> = mapOf(
                            "clientId" to this.clientId
                        )
                        lakeApi.postConsent(
                            queryMap = queryMap,
                            consentDataLakeRequest = this.dataLakeRequest
                        )
                    }
                }.let { }
            } catch(error: Exception) {
                error.toConsentError()
            } finally {
                coroutineContext.cancelChildren()
            }
        }
    }

    /**
     *  Runs [block] up to [attempts] times, waiting between failed attempts.
     *  The delay is multiplied by [factor] after each failure, capped at [maxDelay].
     *  The last attempt is not guarded, so its exception reaches the caller.
     */
    private suspend fun <T> retryService(
        attempts: Int = RETRY_GENERIC_MAX_ATTEMPTS,
        initialDelay: Long = RETRY_GENERIC_DELAY_IN_MILLIS,
        maxDelay: Long = RETRY_GENERIC_MAX_DELAY_IN_MILLIS,
        factor: Double = RETRY_GENERIC_FACTOR,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // Only the first attempts - 1 tries are guarded; with attempts of 1 or less, block runs
        // once, unguarded.
        repeat(attempts - 1) {
            try {
                return block()
            } catch (error: Exception) {
                // ignored: the attempt is repeated after the delay
            }
            delay(currentDelay)
            // With the defaults the waits are 100 ms, then 200 ms, so three attempts wait 300 ms
            // in all; the 2,000 ms cap applies only from the sixth wait (1,600 * 2 = 3,200).
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        return block()
    }

    data class Params(
        val clientId: String,
        val dataLakeRequest: ConsentDataLakeRequest
    )

    companion object {
        private const val RETRY_GENERIC_MAX_ATTEMPTS: Int = 3
        private const val RETRY_GENERIC_DELAY_IN_MILLIS: Long = 100L
        private const val RETRY_GENERIC_MAX_DELAY_IN_MILLIS: Long = 2_000L
        private const val RETRY_GENERIC_FACTOR: Double = 2.0
    }

}
