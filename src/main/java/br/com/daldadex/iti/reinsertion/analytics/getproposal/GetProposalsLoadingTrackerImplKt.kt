package br.com.daldadex.iti.reinsertion.analytics.getproposal

/**
 * First path segment of every state, including the screen attached to every action.
 */
private const val REFINANCING_DEBT_DETAILS_ROOT_PATH = "Renegociar"
/**
 * Renaming this also changes the screen reported on every retry action.
 */
private const val REFINANCING_DEBT_SIMULATOR_LOADING_OPENED_STATE =
    "TelaCarregandoSimuladorVindoDetalhesDivida"

private const val REFINANCING_DEBT_LOADING_NO_INTERNET_STATE = "ErroSemInternet"
private const val REFINANCING_DEBT_LOADING_TRY_NO_INTERNET_ACTION =
    "TentarNovamenteTelaErroInternet"

/**
 * Each system-failure retry label is its failure label prefixed with "TentarNovamenteTela".
 */
private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DEBT_DETAILS_STATE =
    "ErroFalhaSistemaVindoDetalhesDivida"
private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DEBT_DETAILS_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoDetalhesDivida"

private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DOWN_PAYMENT_STATE =
    "ErroFalhaSistemaVindoValorEntrada"
private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_DOWN_PAYMENT_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoValorEntrada"

private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_FIRST_DUE_DATE_STATE =
    "ErroFalhaSistemaVindoVencimentoEntrada"
private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_FIRST_DUE_DATE_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoVencimentoEntrada"

private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_INSTALLMENT_VALUE_STATE =
    "ErroFalhaSistemaVindoVencimentoParcelas"
private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_INSTALLMENT_VALUE_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoVencimentoParcelas"

private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_SIMULATOR_STATE =
    "ErroFalhaSistemaVindoSimulador"
private const val REFINANCING_DEBT_LOADING_SYSTEM_FAILURE_SIMULATOR_STATE_TRY_ACTION =
    "TentarNovamenteTelaErroFalhaSistemaVindoSimulador"
