package br.com.daldadex.it.model.presentation.timeline.detail

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The analytics of the received Pix details: the screen as seen (the page the payment feature names). */
interface TimelineItemDetailsPixCreditReceivedAdobeTracker {
    fun trackView() = AdobeTracker.trackState("", "PagamentoRecebidoViaPIX")
}
