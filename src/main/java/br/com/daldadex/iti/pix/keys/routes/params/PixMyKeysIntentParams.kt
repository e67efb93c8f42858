/*
 * Serializable value holder for a key value, its KeyType and claimed flag.
 */
package br.com.daldadex.iti.pix.keys.routes.params

import java.io.Serializable

data class PixMyKeysIntentParams(
    val keyValue: String,
    val keyType: KeyType,
    val isClaimed: Boolean = false
): Serializable
