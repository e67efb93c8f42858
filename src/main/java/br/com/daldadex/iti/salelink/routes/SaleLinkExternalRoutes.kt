package br.com.daldadex.iti.salelink.routes

import android.content.Context

/**
 * Interface que define as rotas externas para navegação no SDK SaleLink.
 *
 * A implementação é fornecida nos parâmetros de inicialização do SDK.
 */
interface SaleLinkExternalRoutes {
    /**
     * Abre o canal de suporte.
     *
     * @param context Contexto Android para iniciar a atividade
     */
    fun openSupport(context: Context)

    /**
     * Abre a tela de ajuda.
     *
     * @param context Contexto Android para iniciar a atividade
     */
    fun openHelp(context: Context)

    /**
     * Abre um link externo.
     *
     * @param context Contexto Android para iniciar a atividade
     * @param url URL do link a ser aberto
     */
    fun openExternalLink(context: Context, url: String)
}
