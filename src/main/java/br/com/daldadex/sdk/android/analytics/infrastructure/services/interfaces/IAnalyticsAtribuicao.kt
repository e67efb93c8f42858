/*
 * Exposes the user's Adjust attribution through an IAtribuicaoUsuario.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.interfaces

interface IAnalyticsAtribuicao {
    val userAttribution: IAtribuicaoUsuario
}
