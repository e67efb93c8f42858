package br.com.daldadex.sdk.android.analytics.infrastructure.adjust

import br.com.daldadex.sdk.android.analytics.infrastructure.manager.BaseConnectorManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * The Adjust driver: sends an event token once, not twice in a row.
 */
class AdjustManager : BaseConnectorManager() {

    fun enviaToken(token: String) {
        if (validaDuplicate(token)) {
            Adjust.trackEvent(AdjustEvent(token))
        }
    }
}
