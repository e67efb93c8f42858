/*
 * Reattribution extends IAttribution, and its context and URI setters return IReatribuicao so
 * calls can be chained.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces

import android.content.Context
import android.net.Uri
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.IAttribution

interface IReatribuicao : IAttribution {

    fun setContext(context: Context): IReatribuicao

    fun setParameters(uri: Uri): IReatribuicao
}
