/*
 * Entry data for the key list: the keys, an optional notification, whether a key may be created,
 * and a fetch delay.
 */
package br.com.daldadex.iti.pix.keys.api.model.response.dictroot

import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.key.PixKeyResponse

data class DictRootEntryResponse(
    val keys: List<PixKeyResponse>? = null,
    val notification: Notification? = null,
    val allowedToCreateKey: Boolean? = null,
    val delayToFetchKey: Long? = null
)
