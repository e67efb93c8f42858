package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.AdjustEventSingleton
import com.adjust.sdk.AdjustEvent

interface ICallbackDeIndentificador {
    fun setCallbackId(id: String) {
        // Applies the id to the current event, if one exists
        val event: AdjustEvent? = AdjustEventSingleton.obterAdjustEvent()
        event?.setCallbackId(id)
    }
}
