package br.com.daldadex.sdk.auth_bio.ui

import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioLoggerRequest
import br.com.daldadex.sdk.auth_bio.observability.sendLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends a screen's step to the backend's insights off the main thread; a failure goes to the SDK's logs. */
internal fun launchTracker(screen: String, action: String) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            sendTracker(BioLoggerRequest(screen, action))
        } catch (throwable: Throwable) {
            Exception(throwable).sendLog()
        }
    }
}
