/*
 * Groups the analytics for three address screens: cancellation address confirmation, delivery
 * address, and additional terminal delivery address. Each screen has a state function and back,
 * change and continue actions that call that state function on every use. Each of these calls
 * reads the session id again. The address event wraps a fixed token with no page or session
 * attached.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

object AddressAnalytics {

    /**
     * Unlike the actions, the Event carries only its token, with no State or session id.
     */
    fun createAddressEvent(): Event {
        return AccreditationAnalytics.createEvent(eventToken = "ysi1sq")
    }

    /**
     * The actions on this screen and the two groups below all use the same back, change and
     * continue pattern.
     */
    fun backFromCancellationAddressAction() = AccreditationAnalytics.createAction(
        valueKeyId = "VoltarInicioCancelamentoADQ",
        pageName = cancellationAddressState()
    )

    fun changeCancellationAddressAction() = AccreditationAnalytics.createAction(
        valueKeyId = "AlterarEnderecoCancelamento01ADQ",
        pageName = cancellationAddressState()
    )

    fun continueCancellationSummaryAction() = AccreditationAnalytics.createAction(
        valueKeyId = "ContinuarResumoCancelamento01ADQ",
        pageName = cancellationAddressState()
    )

    fun cancellationAddressState() = AccreditationAnalytics.createState(pageName = "ConfirmaEnderecoCancelamentoADQ")

    fun backFromDeliveryAddressAction() = AccreditationAnalytics.createAction(
        valueKeyId = "VoltarRamoAtivMaquina01ADQ",
        pageName = deliveryAddressState()
    )

    fun changeDeliveryAddressAction() = AccreditationAnalytics.createAction(
        valueKeyId = "AlterarEnderecoCredADQ",
        pageName = deliveryAddressState()
    )

    fun continueDeliveryPaymentAction() = AccreditationAnalytics.createAction(
        valueKeyId = "ContinuarPagamentoCred01ADQ",
        pageName = deliveryAddressState()
    )

    fun deliveryAddressState() = AccreditationAnalytics.createState(pageName = "EnderecoEntregaCredADQ")

    fun backFromAdditionalTerminalAction() = AccreditationAnalytics.createAction(
        valueKeyId = "VoltarSolicitacaoTerminalAdicionalADQ",
        pageName = additionalTerminalAddressState()
    )

    /**
     * This uses the same key as changeCancellationAddressAction. Only the attached State separates
     * the two in analytics data.
     */
    fun changeAdditionalTerminalAddressAction() = AccreditationAnalytics.createAction(
        valueKeyId = "AlterarEnderecoCancelamento01ADQ",
        pageName = additionalTerminalAddressState()
    )

    fun continueAdditionalTerminalPaymentAction() = AccreditationAnalytics.createAction(
        valueKeyId = "ContinuarPagamentoTerminalAdicional01ADQ",
        pageName = additionalTerminalAddressState()
    )

    fun additionalTerminalAddressState() =
        AccreditationAnalytics.createState(pageName = "EnderecoEntregaTerminalAdicionalADQ")
}
