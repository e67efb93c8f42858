/*
 * Builds analytics Actions for three zip-code screens: the cancellation address, the credential
 * delivery address and the additional-terminal delivery address. Each method passes
 * AccreditationAnalytics.instance.createAction a fixed key and the State of its screen. The four
 * cancellation actions get their State from getCancelZipState. The credential and
 * additional-terminal groups each build their State inline, with one page name repeated across
 * four methods. The outer run adds no receiver and only wraps the expression.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ZipCodeAnalytics {
    /**
     * The cancellation key ends in "01ADQ", unlike the other three cancellation keys. Any report
     * filter that matches these keys must allow for that.
     */
    fun backConfirmAddressCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "VoltarConfirmaEnderecoCancelamento01ADQ",
                pageName = getCancelZipState()
            )
        }

    fun continueStreetCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "ContinuaRuaCancelamentoADQ",
                pageName = getCancelZipState()
            )
        }

    fun searchZipCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "ConsultarCepCancelamentoADQ",
                pageName = getCancelZipState()
            )
        }

    fun continueNeighborhoodCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "ContinuarBairroCancelamentoADQ",
                pageName = getCancelZipState()
            )
        }

    /**
     * This is the single source of the cancellation page name for the four actions above and for
     * any caller that needs that page's State. A new State is requested on each call.
     */
    fun getCancelZipState(): State =
        AccreditationAnalytics.instance.run { createState(pageName = "CepCancelamentoADQ") }

    /*Delivery Address Cred*/

    fun backDeliveryAddressCred(): Action =
        run {
            // "CepEntregaCredADQ" is written out separately in each of the four credential
            // methods. Renaming the page means editing all of them, or their events will report
            // different pages.
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "VoltarEnderecoEntregaCredADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaCredADQ")
            )
        }

    fun searchZipCred(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "ConsultarCepCredADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaCredADQ")
            )
        }

    fun continueStreetCred(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "ContinuarRuaCredADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaCredADQ")
            )
        }

    fun changeZipCred(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "AlterarCepCredADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaCredADQ")
            )
        }

    /*Delivery Address Additional Terminal*/

    fun backDeliveryAddressAdditionalTerminal(): Action =
        run {
            // The page name "CepEntregaTerminalAdicionalADQ" is repeated in each of the four
            // additional-terminal methods. It must stay identical across them so the events group
            // under one page.
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "VoltarEnderecoEntregaTerminalAdicionalADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaTerminalAdicionalADQ")
            )
        }

    fun searchZipAdditionalTerminal(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "ConsultarCepTerminalAdicionalADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaTerminalAdicionalADQ")
            )
        }

    fun continueStreetAdditionalTerminal(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "ContinuarRuaTerminalAdicionalADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaTerminalAdicionalADQ")
            )
        }

    fun changeZipAdditionalTerminal(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                valueKeyId = "AlterarCepTerminalAdicionalADQ",
                pageName = AccreditationAnalytics.instance.createState(pageName = "CepEntregaTerminalAdicionalADQ")
            )
        }
}
