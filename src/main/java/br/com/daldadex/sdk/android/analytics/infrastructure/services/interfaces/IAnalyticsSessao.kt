/*
 * Holds two IAtribuicaoSessao objects, exposed as retributionSessionPartner and
 * retributionSessionCallback.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.interfaces

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces.IAtribuicaoSessao

interface IAnalyticsSessao {
    val retributionSessionPartner: IAtribuicaoSessao
    val retributionSessionCallback: IAtribuicaoSessao
}
