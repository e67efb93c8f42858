/*
 * Its default method adds a partner key-value pair to the shared Adjust event, and does nothing
 * when none exists.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.AdjustEventSingleton

interface IParametroDeEventoDeParceiro {
    fun setPartnerParameter(chave: String, valor: String) {
        AdjustEventSingleton.obterAdjustEvent()?.addPartnerParameter(chave, valor)
    }
}
