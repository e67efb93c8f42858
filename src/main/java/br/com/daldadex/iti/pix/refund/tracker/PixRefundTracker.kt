package br.com.daldadex.iti.pix.refund.tracker

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The refund screens' and timeline items' analytics (page names are not in the tree: plain ones). */
class PixRefundTracker(private val analytics: ItauAnalytics) {

    fun trackScreenView() = track("DevolucaoPixValor")

    fun trackReasonView() = track("DevolucaoPixMotivo")

    fun trackReceiptView() = track("DevolucaoPixComprovante")

    fun trackRefundReceivedClick() = track("Extrato", "DevolucaoPixRecebida")

    fun trackRefundSentClick() = track("Extrato", "DevolucaoPixEnviada")

    private fun track(vararg pages: String) = analytics.track(State(listOf("Pix", *pages), "PF"))
}
