/*
 * Lists four client kinds, each paired with a string value.
 */
package br.com.daldadex.iti.setup.domain.common.model

enum class ClientType(val value: String) {
    TOKENIST("tokenist"),
    NOT_TOKENIST("no_tokenist"),
    NOT_CLIENT("no_client"),
    UNDEFINED("undefined");

    companion object
}
