package br.com.daldadex.iti.salelink.routes

import android.content.Context

/**
 * Interface que define as rotas públicas para navegação no SDK SaleLink.
 *
 * Esta interface abstrai as rotas disponíveis no contexto do SaleLink,
 * permitindo que a aplicação host navegue para diferentes telas do SDK.
 */
interface SaleLinkRoutes {
    /**
     * Inicia o fluxo principal do SaleLink, apresentando o walkthrough.
     *
     * @param context Contexto Android para iniciar a atividade
     * @param flags Flags adicionadas à Intent
     */
    fun startSaleLinkFlow(context: Context, flags: Int = 0)

    /**
     * Inicia diretamente a tela de taxas e prazos.
     *
     * @param context Contexto Android para iniciar a atividade
     * @param flags Flags adicionadas à Intent
     */
    fun startMyBusinessRatesAndDeadlinesScreen(context: Context, flags: Int = 0)
}
