/*
 * Turns the SDK's callback-based GPS permission request into a suspend call that runs on the
 * injected dispatcher. The caller stays suspended until the callback hands back a result. A local
 * flag makes sure the continuation resumes at most once. If starting the request throws, the call
 * resumes with Denied instead of failing.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository

import br.com.daldadex.iti.geolocation.core.SDKLocationManager
import br.com.daldadex.iti.geolocation.data.GPSPermissionResult
import com.daldadex.iti.core.provider.DispatcherProvider
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class RequestGeolocationPermissionsRepository @Inject constructor(
    private val sdkLocationManager: SDKLocationManager,
    @Named("CoroutineDispatcher")
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend operator fun invoke(): GPSPermissionResult = withContext(dispatcherProvider.dispatcher) {
        suspendCancellableCoroutine { continuation ->
            var isResumed = false
            try {
                sdkLocationManager.requestGpsPermission { result ->
                    if (!isResumed) {
                        // The flag is set before resuming so that any later callback invocation is
                        // ignored, because resuming a cancellable continuation twice throws
                        // IllegalStateException.
                        isResumed = true
                        continuation.resume(result)
                    }
                }
            } catch (e: Exception) {
                // Se der erro na chamada, resume com Denied
                if (!isResumed) {
                    // A result the callback already delivered before the exception is kept.
                    isResumed = true
                    continuation.resume(GPSPermissionResult.Denied)
                }
            }
        }
    }
}
