/*
 * Maps a text flag to a button type.
 */
package br.com.daldadex.iti.notification.domain.entity

enum class ButtonType(val buttonInapp: String) {
    TRUE("true"),
    FALSE("false");

    companion object {
        /**
         * A null or unmatched value, such as "yes" or "TRUE", yields FALSE.
         */
        fun findByInappValue(value: String?) = values().firstOrNull { it.buttonInapp == value } ?: FALSE
    }
}
