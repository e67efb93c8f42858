/*
 * Turns the callback-based geolocation consent screen into a suspend call that returns whether the
 * user accepted.
 */
package com.daldadex.iti.features.consent.ui.geolocation.consent

import androidx.activity.ComponentActivity
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentType
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsentActivityService {

    suspend fun showConsentScreen(
        activity: ComponentActivity,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        // Only the first result resumes the coroutine.
        var resumed = false
        ConsentActivity.open(
            caller = activity,
            type = ConsentType.GEOLOCATION,
        ) { accepted ->
            if (!resumed) {
                // The flag is needed because resuming the same continuation twice throws
                // IllegalStateException.
                resumed = true
                continuation.resume(accepted)
            }
        }
    }
}
