/*
 * Pairs a released key and its API type with the key's info, which may be null.
 */
package br.com.daldadex.iti.pix.keys.data.dto

import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

data class AcceptKeyReleaseResult(
    val key: String,
    val keyType: KeyType,
    val pixKeyInfo: PixKeyInfo?
)
