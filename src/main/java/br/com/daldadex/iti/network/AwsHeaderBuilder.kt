package br.com.daldadex.iti.network

/**
 * The headers an unprotected AWS call sends beside its own. The plain Retrofit client of Tetris
 * adds the rest (timeouts, logging), so the call carries no header of its own here.
 */
object AwsHeaderBuilder {
    fun buildHeaders(): Map<String, String> = emptyMap()
}
