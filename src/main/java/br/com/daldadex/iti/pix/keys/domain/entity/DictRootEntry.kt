/*
 * Holds a snapshot of the user's Pix keys alongside sync time and key-creation settings, and
 * answers lookups over that key list.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.Notification
import java.util.Date

data class DictRootEntry(
    val keys: List<PixKeyInfo> = emptyList(),
    val notification: Notification? = null,
    val lastSync: Date = Date(),
    val isAllowedToCreateKey: Boolean = true,
    val delayToFetchKey: Long = 5000
) {
    val hasNoCpfKeys get() = keys.none { it.key.type == PixKey.PixKeyType.CPF }

    /**
     * The first entry whose key value or alias equals the argument wins.
     */
    fun findKey(key: String) = keys.firstOrNull { it.key.key == key || it.key.alias == key }

    fun findKeysByStatus(vararg status: KeyStatus): List<PixKeyInfo> =
        keys.filter {
            it.status in status
        }.sortedBy {
            // Kotlin's sortedBy puts keys with no createdAt ahead of dated ones.
            it.createdAt?.let { createdAt -> DateInfo.parse(createdAt) }
        }
}
