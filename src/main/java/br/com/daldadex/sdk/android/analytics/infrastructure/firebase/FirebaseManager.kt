package br.com.daldadex.sdk.android.analytics.infrastructure.firebase

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.incluiMensagemDebugNoBundle
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.removeValueNull
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.manager.BaseConnectorManager
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.DebugAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.FiltroAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.ParametrosAutomaticos

/**
 * The Firebase driver the taggings activate on: it treats their data before they log it.
 */
class FirebaseManager : BaseConnectorManager() {

    /**
     * Returns the treated bundle of [event], or null when the same data was just sent (duplicate).
     */
    fun tratamentoDeDados(bundle: Bundle, event: String, iAnalytics: IAnalytics? = null): Bundle? {
        val dados = FiltroAnalytics.isDuplicated(bundle, event) ?: return null
        ParametrosAutomaticos.incluirParametros(dados, iAnalytics, event)
        dados.checkPIIData()
        dados.filterScreenName()
        dados.verificaCaracteresEspeciaiseMinusculo()
        if (DebugAnalytics.isDebugMessage()) {
            dados.incluiMensagemDebugNoBundle(DebugAnalytics.getMessage())
        }
        return dados.removeValueNull()
    }
}
