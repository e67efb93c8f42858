/*
 * Event tracking combines attribution with callback and partner parameters, and its token setter
 * can be chained.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.IAttribution

interface IRastreamentoDeEventos : IAttribution, ICallback, IParceiro {
    fun setToken(token: String): IRastreamentoDeEventos
}
