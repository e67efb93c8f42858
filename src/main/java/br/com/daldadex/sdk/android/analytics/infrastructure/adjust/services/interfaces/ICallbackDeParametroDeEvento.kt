/*
 * Its default method adds a callback key-value pair to the shared Adjust event, and does nothing
 * when none exists.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.AdjustEventSingleton

interface ICallbackDeParametroDeEvento {

    fun setCallbackParameter(chave: String, valor: String) {
        AdjustEventSingleton.obterAdjustEvent()?.addCallbackParameter(chave, valor)
    }
}
