/*
 * The result of creating a key: the key, its type, and a status saying whether it was created or
 * what it requires instead.
 */
package br.com.daldadex.iti.pix.keys.api.model.response

import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType

data class CreateKeyResponse(
    val key: String,
    val keyType: KeyType,
    val status: KeyStatus
) {
    enum class KeyStatus {
        CREATED,
        REGISTER_IN_PROCESS,
        CLAIM_REQUIRED,
        PORTABILITY_REQUIRED,
        ALREADY_EXISTS,
        ENTRY_LIMIT_EXCEEDED
    }
}
