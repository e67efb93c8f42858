/*
 * Maps push keys to push kinds; fromValue gives null for a null or unmatched key.
 */
package com.daldadex.iti.common.domain.notification

enum class PushType(val key: String) {
    GHOST("ghost");

    companion object {
        fun fromValue(value: String?) = values().firstOrNull { it.key == value }
    }
}
