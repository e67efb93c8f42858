/*
 * Holds the labels used by the proposal loading tracker. There is a root path and a loading-screen
 * label, followed by paired error-state and retry-action labels for no internet and for each
 * system failure.
 */
package br.com.daldadex.iti.reinsertion.analytics.getproposal

/**
 * First funnel element of every State built by createState, so changing it moves every event in
 * this flow.
 */
internal const val REFINANCING_DEBT_DETAILS_ROOT_PATH = "Renegociar"
/**
 * Sent on its own when the loading screen opens, and also used as the nested state of every retry
 * Action.
 */
internal const val REFINANCING_DEBT_SIMULATOR_LOADING_OPENED_STATE =
    "TelaCarregandoSimuladorVindoDetalhesDivida"

internal const val REFINANCING_DEBT_LOADING_NO_INTERNET_STATE = "ErroSemInternet"
internal const val REFINANCING_DEBT_LOADING_TRY_NO_INTERNET_ACTION =
    "TentarNovamenteTelaErroInternet"

/**
 * In each system-failure pair below, the retry label is the state label with TentarNovamenteTela
 * added in front.
 */
internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DEBT_DETAILS_STATE =
    "ErroFalhaSistemaVindoDetalhesDivida"
internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DEBT_DETAILS_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoDetalhesDivida"

internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DOWN_PAYMENT_STATE =
    "ErroFalhaSistemaVindoValorEntrada"
internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DOWN_PAYMENT_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoValorEntrada"

internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_FIRST_DUE_DATE_STATE =
    "ErroFalhaSistemaVindoVencimentoEntrada"
internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_FIRST_DUE_DATE_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoVencimentoEntrada"

internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_INSTALLMENT_VALUE_STATE =
    "ErroFalhaSistemaVindoVencimentoParcelas"
internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_INSTALLMENT_VALUE_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoVencimentoParcelas"

/**
 * The simulator failure pair follows the same prefix rule and is the last one the tracker sends.
 */
internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_SIMULATOR_STATE =
    "ErroFalhaSistemaVindoSimulador"
internal const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_SIMULATOR_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoSimulador"
