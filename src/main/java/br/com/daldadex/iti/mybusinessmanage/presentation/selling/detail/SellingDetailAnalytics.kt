/*
 * Builds the analytics page states and the tracked actions of the selling detail screen. Each page
 * state is a getter, so buildPageState runs again on every access. Each action method picks a page
 * state and calls buildAction with a fixed label.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState

object SellingDetailAnalytics {
    val sellingDetailState get() = buildPageState("DetalhedeVenda")
    private val failedLoadState get() = buildPageState("DetalhedeVenda:NãoFoiPossivelCarregar")
    private val blockedReceivingState get() = buildPageState("RecebimentoBloqueado")

    /**
     * isFailed picks the page; for example, true tags InformaçõesAdicionais under
     * DetalhedeVenda:NãoFoiPossivelCarregar instead of DetalhedeVenda.
     */
    fun additionalInfoAction(isFailed: Boolean) = if (isFailed) {
        failedLoadState.buildAction("InformaçõesAdicionais")
    } else {
        sellingDetailState.buildAction("InformaçõesAdicionais")
    }

    fun reloadSaleInfoAction() = failedLoadState.buildAction("RecarregarInformacoesVenda")

    fun paymentInfoAction(isFailed: Boolean) = if (isFailed) {
        failedLoadState.buildAction("InformaçõesDeRecebimento")
    } else {
        sellingDetailState.buildAction("InformaçõesDeRecebimento")
    }

    fun closeAction() = blockedReceivingState.buildAction("Fechar")

    fun reloadReceivingAction() = failedLoadState.buildAction("RecarregarRecebimento")

    fun reloadPayerAction() = failedLoadState.buildAction("RecarregarPagador")

    /**
     * backAction and returnAction build the same Voltar action on the same page.
     */
    fun backAction() = sellingDetailState.buildAction("Voltar")

    fun returnAction() = sellingDetailState.buildAction("Voltar")

    fun classifySaleAction() = sellingDetailState.buildAction("ClassificarVenda")
}
