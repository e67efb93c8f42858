package br.com.daldadex.iti.salelink.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.salelink.ui.mybusiness.MyBusinessRatesAndDeadlinesActivity
import br.com.daldadex.iti.salelink.ui.walkthrough.SaleLinkWalkThroughActivity

/**
 * Implementação padrão das rotas para navegação no SDK SaleLink.
 *
 * Esta classe implementa a interface [SaleLinkRoutes] para fornecer
 * navegação entre as telas do SDK SaleLink.
 */
class SaleLinkRoutesImpl : SaleLinkRoutes {
    /**
     * Inicia o fluxo principal do SaleLink, apresentando o walkthrough.
     *
     * @param context Contexto Android para iniciar a atividade
     * @param flags Flags adicionadas à Intent
     */
    override fun startSaleLinkFlow(context: Context, flags: Int) {
        val intent = Intent(context, SaleLinkWalkThroughActivity::class.java)
        intent.addFlags(flags)
        context.startActivity(intent)
    }

    /**
     * Inicia diretamente a tela de taxas e prazos.
     *
     * @param context Contexto Android para iniciar a atividade
     * @param flags Flags adicionadas à Intent
     */
    override fun startMyBusinessRatesAndDeadlinesScreen(context: Context, flags: Int) {
        val intent = Intent(context, MyBusinessRatesAndDeadlinesActivity::class.java)
        intent.addFlags(flags)
        context.startActivity(intent)
    }
}
