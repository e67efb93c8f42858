/*
 * Resolves an in-app style from a key, falling back to DEFAULT.
 */
package br.com.daldadex.iti.notification.domain.entity

import java.util.Locale

enum class InAppType(val key: String?) {
    DEFAULT(null),
    WARNING("warning");

    companion object {
        fun fromKey(key: String?): InAppType {
            // Lowercasing lets "Warning" match WARNING; a null key stays null and matches DEFAULT,
            // whose key is null.
            val lowerCaseValue = key?.lowercase(Locale.getDefault())
            return InAppType.values().firstOrNull { it.key == lowerCaseValue } ?: DEFAULT
        }
    }
}
