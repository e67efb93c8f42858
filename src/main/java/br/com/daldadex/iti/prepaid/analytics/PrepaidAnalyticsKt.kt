/*
 * Maps backend error codes to analytics labels and derives the label for the next welcome page
 * from a page number.
 */
package br.com.daldadex.iti.prepaid.analytics

/**
 * Both card-lookup codes share one label, and a null code gets a different label from an unlisted
 * code.
 */
internal fun String?.getErrorLabel(): String = when (this) {
    null -> "NaoLocalizado"
    "PREPAID_PASSWORD_DOCUMENT_NUMBER_ERROR" -> "CFSenhaCPF"
    "FIND_CARD_NOT_FOUND_ERROR" -> "TimeoutCriacao"
    "FIND_CARD_DETAILS_NOT_FOUND_ERROR" -> "TimeoutCriacao"
    "PREPAID_PASSWORD_BIRTHDATE_ERROR" -> "CFSenhaDataNasc"
    "PREPAID_PASSWORD_CREATION_ERROR" -> "CFSenha"
    else -> "ErroGenerico"
}

// Label and number of the next welcome page
internal val Int.welcome: Pair<String, Int>
    get() = (this + 1).let { "Welcome$it" to it }
