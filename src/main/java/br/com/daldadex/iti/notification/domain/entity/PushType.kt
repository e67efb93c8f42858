package br.com.daldadex.iti.notification.domain.entity

/**
 * The push's action type. A ghost push shows no system notification: it is kept to be shown in
 * the app.
 */
enum class PushType(val key: String) {
    GHOST("ghost");

    companion object {
        /**
         * Exact match only. Null or unknown keys return null.
         */
        fun fromKey(key: String?) = values().firstOrNull { it.key == key }
    }
}
