/*
 * A claim request to release a key: the claim operation, the key and its type.
 */
package br.com.daldadex.iti.pix.keys.api.model.request.claim

import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType

data class ReleaseRequest(
    val operation: ClaimOperation,
    val key: String,
    val keyType: KeyType
)
