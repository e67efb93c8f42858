package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ZipCodeAnalytics {
    fun backConfirmAddressCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "VoltarConfirmaEnderecoCancelamento01ADQ",
                state = getCancelZipState()
            )
        }

    fun continueStreetCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "ContinuaRuaCancelamentoADQ",
                state = getCancelZipState()
            )
        }

    fun searchZipCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "ConsultarCepCancelamentoADQ",
                state = getCancelZipState()
            )
        }

    fun continueNeighborhoodCancel(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "ContinuarBairroCancelamentoADQ",
                state = getCancelZipState()
            )
        }

    fun getCancelZipState(): State =
        AccreditationAnalytics.instance.run { createState(stateId = "CepCancelamentoADQ") }

    /*Delivery Address Cred*/

    fun backDeliveryAddressCred(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "VoltarEnderecoEntregaCredADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaCredADQ")
            )
        }

    fun searchZipCred(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "ConsultarCepCredADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaCredADQ")
            )
        }

    fun continueStreetCred(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "ContinuarRuaCredADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaCredADQ")
            )
        }

    fun changeZipCred(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "AlterarCepCredADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaCredADQ")
            )
        }

    /*Delivery Address Additional Terminal*/

    fun backDeliveryAddressAdditionalTerminal(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "VoltarEnderecoEntregaTerminalAdicionalADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaTerminalAdicionalADQ")
            )
        }

    fun searchZipAdditionalTerminal(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "ConsultarCepTerminalAdicionalADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaTerminalAdicionalADQ")
            )
        }

    fun continueStreetAdditionalTerminal(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "ContinuarRuaTerminalAdicionalADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaTerminalAdicionalADQ")
            )
        }

    fun changeZipAdditionalTerminal(): Action =
        run {
            AccreditationAnalytics.instance.createAction(
                nameId = "AlterarCepTerminalAdicionalADQ",
                state = AccreditationAnalytics.instance.createState(stateId = "CepEntregaTerminalAdicionalADQ")
            )
        }
}
