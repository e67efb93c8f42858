/*
 * The key value and type sent to simulate creating a pix key.
 */
package br.com.daldadex.iti.pix.keys.api.model.request

import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType

data class SimulateCreateKeyRequest(
    val keyValue: String,
    val keyType: KeyType
)
