/*
 * Analytics for the sold-and-won details screen, where callers may pass a null page name that is
 * replaced by a fixed default.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import com.elrerix.core.extensions.orDefault

object AccreditationSoldWonDetailsAnalytics {

    fun createState(pageName: String?): State {
        return AccreditationAnalytics.createState(formatPageName(pageName))
    }

    /**
     * The back key is fixed, and each call builds a new State.
     */
    fun createBackAction(pageName: String?): Action {
        return AccreditationAnalytics.createAction(
            "VoltarTelaVendeuGanhouMaquinaADQ",
            AccreditationAnalytics.createState(formatPageName(pageName))
        )
    }

    fun createAction(eventName: String, pageName: String?): Action {
        return AccreditationAnalytics.createAction(
            eventName,
            AccreditationAnalytics.createState(formatPageName(pageName))
        )
    }

    /**
     * For example, formatPageName(null) gives "TelaVendeuGanhouMaquinaADQ" by way of orDefault.
     */
    private fun formatPageName(pageName: String?): String {
        return pageName.orDefault("TelaVendeuGanhouMaquinaADQ")
    }
}
