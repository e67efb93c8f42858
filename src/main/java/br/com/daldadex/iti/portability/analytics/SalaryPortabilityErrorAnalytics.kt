/*
 * Turns an error code into analytics events for the salary portability error screens.
 * stateForErrorCode gives the State, secondaryActionForErrorCode gives the secondary Action, and
 * closeActionForErrorCode gives the close Action. Every Action is built with createAction from one
 * of the state builders in this object, so for any matched code the state and both actions from
 * the three lookups name the same State. The five ERROR_REQUEST codes share a single request-error
 * state. A code not listed gives null from all three lookups.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.navigation.ErrorTagEnum
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Several builders are private and can only be reached through the three code lookups, while the
 * public ones can also be called directly by callers that already know their error.
 */
object SalaryPortabilityErrorAnalytics : SalaryPortabilityKoinComponent {

    fun maintenanceErrorState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeErroManut")
    }

    private fun requestErrorState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeErroSolicita")
    }

    fun duplicatedErrorState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeErroDuplicada")
    }

    private fun cancelApprovedErrorState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeErroCancelAprovada")
    }

    fun networkErrorState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeSemConexao")
    }
    /**
     * Both network actions pass networkErrorState() as their state, which keeps them matched to
     * what stateForErrorCode returns for ERROR_NETWORK.
     */
    private fun closeNetworkErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharSemConexao", networkErrorState())
    }

    private fun retryNetworkErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("TentarNovSemConexao", networkErrorState())
    }

    fun closeRequestErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharErroSolicita", requestErrorState())
    }

    fun retryRequestErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("TentarNovErroSolicita", requestErrorState())
    }

    private fun closeMaintenanceErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharErroManut", maintenanceErrorState())
    }

    private fun understandMaintenanceErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("EntendiErroManut", maintenanceErrorState())
    }

    private fun trackDuplicatedErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("AcompanharErroDuplicada", duplicatedErrorState())
    }

    private fun closeDuplicatedErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharErroDuplicada", duplicatedErrorState())
    }

    fun understandCancelErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("EntendiCancelAprovada", cancelApprovedErrorState())
    }

    private fun closeCancelErrorAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharErroCancelAprovada", cancelApprovedErrorState())
    }

    /**
     * Branches are tested from top to bottom and the first match wins, so if two ErrorTagEnum
     * entries ever shared a code string, the earlier branch would decide. For example, a code
     * equal to ERROR_REQUEST_THIRD.code satisfies the first branch and yields requestErrorState(),
     * the same state as the other four request codes.
     */
    fun stateForErrorCode(errorCode: String): State? {
        return when {
            errorCode == ErrorTagEnum.ERROR_REQUEST_FIRST.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_SECOND.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_THIRD.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_FOURTH.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_FIFTH.code ->
                requestErrorState()

            errorCode == ErrorTagEnum.ERROR_MAINTENANCE.code ->
                maintenanceErrorState()

            errorCode == ErrorTagEnum.ERROR_DUPLICATED.code ->
                duplicatedErrorState()

            errorCode == ErrorTagEnum.ERROR_CANNOT_CANCEL.code ->
                cancelApprovedErrorState()

            errorCode == ErrorTagEnum.ERROR_NETWORK.code ->
                networkErrorState()

            errorCode == ErrorTagEnum.ERROR_DOWNLOAD_PDF.code ->
                downloadPdfErrorState()

            else -> {
                // Any code that matches no branch gives null, so the caller gets no State to track
                // instead of a default one.
                null
            }
        }
    }

    /**
     * It is declared below its first use in stateForErrorCode, which Kotlin allows for members,
     * and the two PDF actions below reuse this state.
     */
    private fun downloadPdfErrorState(): State {
        return SalaryPortabilityAnalytics.createState("ErrorPortabGerarPDF")
    }

    private fun retryDownloadPdfAction(): Action {
        return SalaryPortabilityAnalytics.createAction("TentarPortabGerarPDF", downloadPdfErrorState())
    }

    private fun closeDownloadPdfAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharPortabGerarPDF", downloadPdfErrorState())
    }

    /**
     * Mirrors stateForErrorCode branch for branch, and each result is an Action built on the State
     * that lookup returns for the same code; for example, ERROR_DUPLICATED gives
     * trackDuplicatedErrorAction, tied to duplicatedErrorState. A new code needs a branch here, in
     * stateForErrorCode and in closeActionForErrorCode, or the lookups will disagree on which
     * codes give null.
     */
    fun secondaryActionForErrorCode(errorCode: String): Action? {
        return when {
            errorCode == ErrorTagEnum.ERROR_REQUEST_FIRST.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_SECOND.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_THIRD.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_FOURTH.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_FIFTH.code ->
                retryRequestErrorAction()

            errorCode == ErrorTagEnum.ERROR_MAINTENANCE.code ->
                understandMaintenanceErrorAction()

            errorCode == ErrorTagEnum.ERROR_DUPLICATED.code ->
                trackDuplicatedErrorAction()

            errorCode == ErrorTagEnum.ERROR_CANNOT_CANCEL.code ->
                understandCancelErrorAction()

            errorCode == ErrorTagEnum.ERROR_NETWORK.code ->
                retryNetworkErrorAction()

            errorCode == ErrorTagEnum.ERROR_DOWNLOAD_PDF.code ->
                retryDownloadPdfAction()

            else -> {
                null
            }
        }
    }

    /**
     * Uses the same branch order and null fallback as the other two lookups to pick the close
     * Action for each error; ERROR_NETWORK, for instance, gives closeNetworkErrorAction on
     * networkErrorState.
     */
    fun closeActionForErrorCode(errorCode: String): Action? {
        return when {
            errorCode == ErrorTagEnum.ERROR_REQUEST_FIRST.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_SECOND.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_THIRD.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_FOURTH.code
                    || errorCode == ErrorTagEnum.ERROR_REQUEST_FIFTH.code ->
                closeRequestErrorAction()

            errorCode == ErrorTagEnum.ERROR_MAINTENANCE.code ->
                closeMaintenanceErrorAction()

            errorCode == ErrorTagEnum.ERROR_DUPLICATED.code ->
                closeDuplicatedErrorAction()

            errorCode == ErrorTagEnum.ERROR_CANNOT_CANCEL.code ->
                closeCancelErrorAction()

            errorCode == ErrorTagEnum.ERROR_NETWORK.code ->
                closeNetworkErrorAction()

            errorCode == ErrorTagEnum.ERROR_DOWNLOAD_PDF.code ->
                closeDownloadPdfAction()

            else -> {
                null
            }
        }
    }
}
