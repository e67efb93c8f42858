/*
 * The response to releasing a key: the key and its type.
 */
package br.com.daldadex.iti.pix.keys.api.model.response.claim

import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType

data class ReleaseKeyResponse(
    val key: String,
    val keyType: KeyType
)
